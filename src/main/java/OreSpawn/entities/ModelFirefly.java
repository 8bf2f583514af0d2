/*
 * Builds and draws an insect model: the constructor sets up its boxes once, and render flaps the
 * wings from limbSwing before drawing every part. The entity passed to render must be a Firefly,
 * whose blink state decides whether the tail light is drawn at full brightness. That brightness is
 * set on the shared DangerZone.wr renderer around the tail draw alone, and the plain setBrightness
 * call follows it on every frame.
 */
package OreSpawn.entities;

import dangerzone.DangerZone;
import dangerzone.entities.Entity;
import dangerzone.rendering.ModelBase;
import dangerzone.rendering.ModelRenderer;

public class ModelFirefly extends ModelBase
{
	// fields
	ModelRenderer body = new ModelRenderer(this, 38, 12);
	// wings
	ModelRenderer wing_left;
	ModelRenderer wing_right;
	// head
	ModelRenderer head;
	// mouth
	ModelRenderer mouth;
	// eyes
	ModelRenderer eye_left;
	ModelRenderer eye_right;
	// legs
	ModelRenderer front_leg_left;
	ModelRenderer front_leg_right;
	ModelRenderer back_leg_left;
	ModelRenderer back_leg_right;
	// Light
	ModelRenderer TailLight;

	public ModelFirefly()
	{
		body.addBox(-3F, -3F, -3F, 5, 5, 5);
		body.setRotationPoint(-1F, 18F, -1F);
		body.setTextureSize(64, 128);
		body.mirror = true;
		setRotation(body, 0F, 0F, 0F);
		
		wing_left = new ModelRenderer(this, 46, 0);
		wing_left.addBox(0F, -6F, 0F, 0, 6, 2);
		wing_left.setRotationPoint(1F, 15F, -2F);
		wing_left.setTextureSize(64, 128);
		wing_left.mirror = true;
		// These wing Z angles are replaced on every render call before drawing.
		setRotation(wing_left, 0F, 0.0174533F, 0.6981317F);
		
		wing_right = new ModelRenderer(this, 53, 0);
		wing_right.addBox(0F, -6F, 0F, 0, 6, 2);
		wing_right.setRotationPoint(-4F, 15F, -2F);
		wing_right.setTextureSize(64, 128);
		wing_right.mirror = true;
		setRotation(wing_right, 0F, 0F, -0.6981317F);
		
		head = new ModelRenderer(this, 3, 14);
		head.addBox(0F, 0F, 0F, 3, 3, 3);
		head.setRotationPoint(-3F, 16F, -7F);
		head.setTextureSize(64, 128);
		head.mirror = true;
		setRotation(head, 0.2230717F, 0F, 0F);
		// mouth
		mouth = new ModelRenderer(this, 26, 15);
		mouth.addBox(0F, 0F, 0F, 1, 1, 3);
		mouth.setRotationPoint(-2F, 18F, -8F);
		mouth.setTextureSize(64, 128);
		mouth.mirror = true;
		setRotation(mouth, 0.2117115F, 0F, 0F);
		// eyes
		eye_left = new ModelRenderer(this, 18, 12);
		eye_left.addBox(0F, 0F, 0F, 1, 2, 2);
		eye_left.setRotationPoint(-1F, 15.5F, -6F);
		eye_left.setTextureSize(64, 128);
		eye_left.mirror = true;
		setRotation(eye_left, 0.0174533F, 0.2602503F, -0.2230717F);
		
		eye_right = new ModelRenderer(this, 18, 18);
		eye_right.addBox(1F, -0.6F, -0.6F, 1, 2, 2);
		eye_right.setRotationPoint(-4F, 15.5F, -6F);
		eye_right.setTextureSize(64, 128);
		eye_right.mirror = true;
		setRotation(eye_right, 0F, -0.2602503F, 0.2230717F);
		
		front_leg_left = new ModelRenderer(this, 32, 0);
		front_leg_left.addBox(0F, 0F, 0F, 1, 5, 1);
		front_leg_left.setRotationPoint(-1F, 19F, -3F);
		front_leg_left.setTextureSize(64, 128);
		front_leg_left.mirror = true;
		setRotation(front_leg_left, -0.2792527F, 0F, -0.2792527F);
		
		front_leg_right = new ModelRenderer(this, 22, 0);
		front_leg_right.addBox(0F, 0F, 0F, 1, 5, 1);
		front_leg_right.setRotationPoint(-3F, 19F, -3F);
		front_leg_right.setTextureSize(64, 128);
		front_leg_right.mirror = true;
		setRotation(front_leg_right, -0.2792527F, 0F, 0.2792527F);
		
		back_leg_left = new ModelRenderer(this, 11, 0);
		back_leg_left.addBox(0F, 0F, 0F, 1, 5, 1);
		back_leg_left.setRotationPoint(-1F, 19F, -1F);
		back_leg_left.setTextureSize(64, 128);
		back_leg_left.mirror = true;
		setRotation(back_leg_left, 0.2792527F, 0F, -0.2792527F);
		
		back_leg_right = new ModelRenderer(this, 2, 0);
		back_leg_right.addBox(0F, 0F, 0F, 1, 5, 1);
		back_leg_right.setRotationPoint(-3F, 19F, -1F);
		back_leg_right.setTextureSize(64, 128);
		back_leg_right.mirror = true;
		setRotation(back_leg_right, 0.2792527F, 0F, 0.2792527F);
		
		// Tail
		TailLight = new ModelRenderer(this, 10, 27);
		TailLight.addBox(0F, 0F, 0F, 3, 3, 4);
		TailLight.setRotationPoint(-3F, 15F, 1F);
		TailLight.setTextureSize(64, 128);
		TailLight.mirror = true;
		setRotation(TailLight, 0F, 0F, 0F);
	}

	public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		float newangle = 0F;
		float swingRadians = (float) Math.toRadians(limbSwing*17.0F);
		// The flap offset advances 2.5*17 = 42.5 degrees per unit of limbSwing, so it repeats
		// every 8.5 units. Scaled by PI*0.35, it spans about -1.10 to 1.10 radians.
		newangle = (float) (Math.cos(swingRadians*2.5F)*(float)Math.PI*0.35F);
		
		// The cast throws ClassCastException if this model is given any entity that is not a
		// Firefly.
		Firefly fl = (Firefly) entity;
		
		// The left wing swings around its 1.11 base, between about 0.01 and 2.21 radians. The
		// right wing takes the exact negation, so the pair flap as mirror images. At limbSwing 0
		// the offset is about 1.10, giving 2.21 and -2.21.
		wing_left.rotateAngleZ = 1.11F + newangle;
		wing_right.rotateAngleZ = -1.11F - newangle;

		body.render(scale);
		wing_left.render(scale);
		wing_right.render(scale);
		
		head.render(scale);
		mouth.render(scale);
		
		eye_left.render(scale);
		eye_right.render(scale);
		
		front_leg_left.render(scale);
		front_leg_right.render(scale);
		back_leg_left.render(scale);
		back_leg_right.render(scale);
		
		// the tail glows at full brightness while blinking
		if (fl.getBlink())
			DangerZone.wr.setBrightness(1.0F);
		// Only the tail is drawn under the raised brightness; all other parts have already been
		// rendered before the blink check.
		TailLight.render(scale);
		// Runs whether or not the blink branch did, so every full-brightness call above is
		// followed by this no-argument call before render returns.
		DangerZone.wr.setBrightness();
	}
}
