// Plain stand-in for the engine's dangerzone.rendering.ModelBase: the base of the creature models; draws nothing.
package dangerzone.rendering;

import dangerzone.entities.Entity;

public class ModelBase {

	public void doScale(Entity e) {
	}

	public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float deathfactor) {
	}

	public void setRotation(ModelRenderer part, float x, float y, float z) {
		part.rotateAngleX = x;
		part.rotateAngleY = y;
		part.rotateAngleZ = z;
	}
}
