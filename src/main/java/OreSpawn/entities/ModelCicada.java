/*
 * Builds and animates a cicada model from boxes: the constructor lays out a body, two eyes, six
 * legs and two wing sets, one spread for flight and one folded for resting. Each render call draws
 * the body and eyes, then chooses the wing set by whether the entity is flying and sets leg pitch
 * for that state. Legs are drawn last so they use the angles just set. doScale shrinks the whole
 * model after the base scaling.
 */
package OreSpawn.entities;

import dangerzone.entities.Entity;
import dangerzone.rendering.MatrixStack;
import dangerzone.rendering.ModelBase;
import dangerzone.rendering.ModelRenderer;

public class ModelCicada extends ModelBase {
	// fields
	ModelRenderer body;
	ModelRenderer ll1;
	ModelRenderer ll2;
	ModelRenderer ll3;
	ModelRenderer rl3;
	ModelRenderer rl1;
	ModelRenderer rl2;
	ModelRenderer leye;
	ModelRenderer reye;
	ModelRenderer lfwing;
	ModelRenderer rfwing;
	ModelRenderer lrwing;
	ModelRenderer rrwing;
	ModelRenderer lfwsitting;
	ModelRenderer rfwsitting;
	ModelRenderer lrwsitting;
	ModelRenderer rrwsitting;

	public ModelCicada(){
		body = new ModelRenderer(this, 0, 0);
		{
			// The 5x5x16 box starts at z 0 and the pivot sits at z -8, so the body spans z -8 to
			// 8, centred on the pivot.
			body.addBox(-2.5f, -2.5f, 0f, 5, 5, 16);
			body.setRotationPoint(0f, 20f, -8f);
			body.setTextureSize(64, 64);
			body.mirror = true;
			setRotation(body, 0f, 0f, 0f);
		}
		// Each leg is a 1x2x1 box hanging from y 22, with left legs at x 2 and right legs at x -3,
		// spaced 2 units apart along z at -5, -3 and -1.
		ll1 = new ModelRenderer(this, 0, 23);
		{
			ll1.addBox(0f,0f,-0.5f,1,2,1);
			ll1.setRotationPoint(2f, 22f, -5f);
			ll1.setTextureSize(64, 64);
			ll1.mirror = true;
			setRotation(ll1, 0f, 0f, 0f);
		}
		ll2 = new ModelRenderer(this, 5, 23);
		{
			ll2.addBox(0f,0f,-0.5f,1,2,1);
			ll2.setRotationPoint(2f, 22f, -3f);
			ll2.setTextureSize(64, 64);
			ll2.mirror = true;
			setRotation(ll2, 0f, 0f, 0f);
		}
		ll3 = new ModelRenderer(this, 10, 23);
		{
			ll3.addBox(0f,0f,-0.5f,1,2,1);
			ll3.setRotationPoint(2f, 22f, -1f);
			ll3.setTextureSize(64, 64);
			ll3.mirror = true;
			setRotation(ll3, 0f, 0f, 0f);
		}
		rl3 = new ModelRenderer(this, 10, 27);
		{
			rl3.addBox(0f,0f,-0.5f,1,2,1);
			rl3.setRotationPoint(-3f, 22f, -1f);
			rl3.setTextureSize(64, 64);
			rl3.mirror = true;
			setRotation(rl3, 0f, 0f, 0f);
		}
		rl1 = new ModelRenderer(this, 0, 27);
		{
			rl1.addBox(0f,0f,-0.5f,1,2,1);
			rl1.setRotationPoint(-3f, 22f, -5f);
			rl1.setTextureSize(64, 64);
			rl1.mirror = true;
			setRotation(rl1, 0f, 0f, 0f);
		}
		rl2 = new ModelRenderer(this, 5, 27);
		{
			rl2.addBox(0f,0f,-0.5f,1,2,1);
			rl2.setRotationPoint(-3f, 22f, -3f);
			rl2.setTextureSize(64, 64);
			rl2.mirror = true;
			setRotation(rl2, 0f, 0f, 0f);
		}
		leye = new ModelRenderer(this, 17, 24);
		{
			leye.addBox(-1f, -1f, -1f, 2, 2, 2);
			leye.setRotationPoint(3f, 18f, -7.5f);
			leye.setTextureSize(64, 64);
			leye.mirror = true;
			setRotation(leye, 0f, 0f, 0f);
		}
		reye = new ModelRenderer(this, 27, 24);
		{
			reye.addBox(-1f, -1f, -1f, 2, 2, 2);
			reye.setRotationPoint(-3f, 18f, -7.5f);
			reye.setTextureSize(64, 64);
			reye.mirror = true;
			setRotation(reye, 0f, 0f, 0f);
		}
		// Flight wings have zero height, so they render as flat sheets; the front pair yaw about
		// 0.157 radians (9 degrees) in opposite directions and the rear pair use the reverse
		// signs.
		lfwing = new ModelRenderer(this, -6, 31);
		{
			lfwing.addBox(0f, 0f, -1f, 20, 0, 6);
			lfwing.setRotationPoint(2f, 18f, -4f);
			lfwing.setTextureSize(64, 64);
			lfwing.mirror = true;
			setRotation(lfwing, 0f, 0.1570796f, 0f);
		}
		rfwing = new ModelRenderer(this, -6, 39);
		{
			rfwing.addBox(-20f, 0f, -1f, 20, 0, 6);
			rfwing.setRotationPoint(-2f, 18f, -4f);
			rfwing.setTextureSize(64, 64);
			rfwing.mirror = true;
			setRotation(rfwing, 0f, -0.1570796f, 0f);
		}
		lrwing = new ModelRenderer(this, 38, 32);
		{
			lrwing.addBox(0f, 0f, 0f, 10, 0, 6);
			lrwing.setRotationPoint(2f, 19f, 0f);
			lrwing.setTextureSize(64, 64);
			lrwing.mirror = true;
			setRotation(lrwing, 0f, -0.1570796f, 0f);
		}
		rrwing = new ModelRenderer(this, 38, 39);
		{
			rrwing.addBox(-10f, 0f, 0f, 10, 0, 6);
			rrwing.setRotationPoint(-2f, 19f, 0f);
			rrwing.setTextureSize(64, 64);
			rrwing.mirror = true;
			setRotation(rrwing, 0f, 0.1570796f, 0f);
		}
		// Folded wings have zero width, so they stand as upright sheets along the body, each
		// rolled outward about 0.367 radians (21 degrees), with opposite signs on each side.
		lfwsitting = new ModelRenderer(this, 0, 27);
		{
			lfwsitting.addBox(0f, 0f, 0f, 0, 6, 20);
			lfwsitting.setRotationPoint(2f, 17f, -5f);
			lfwsitting.setTextureSize(64, 64);
			lfwsitting.mirror = true;
			setRotation(lfwsitting, 0f, 0f, -0.3665191f);
		}
		rfwsitting = new ModelRenderer(this, 0, 35);
		{
			rfwsitting.addBox(0f, 0f, 0f, 0, 6, 20);
			rfwsitting.setRotationPoint(-2f, 17f, -5f);
			rfwsitting.setTextureSize(64, 64);
			rfwsitting.mirror = true;
			setRotation(rfwsitting, 0f, 0f, 0.3665191f);
		}
		lrwsitting = new ModelRenderer(this, 44, 37);
		{
			lrwsitting.addBox(0f, 0f, 0f, 0, 6, 10);
			lrwsitting.setRotationPoint(2f, 18f, 0f);
			lrwsitting.setTextureSize(64, 64);
			lrwsitting.mirror = true;
			setRotation(lrwsitting, 0f, 0f, -0.3665191f);
		}
		rrwsitting = new ModelRenderer(this, 44, 45);
		{
			rrwsitting.addBox(0f, 0f, 0f, 0, 6, 10);
			rrwsitting.setRotationPoint(-2f, 18f, 0f);
			rrwsitting.setTextureSize(64, 64);
			rrwsitting.mirror = true;
			setRotation(rrwsitting, 0f, 0f, 0.3665191f);
		}
	}

	public void render(Entity entity, float limbSwing, float limbSwingAmount,
			float ageInTicks, float netHeadYaw, float headPitch, float deathfactor) {
		body.render(deathfactor);
		leye.render(deathfactor);
		reye.render(deathfactor);
		if (entity.isFlying()) {
			// Flap angle is cos(limbSwing * 37 degrees) * pi/4, so it swings between +45 and -45
			// degrees; limbSwing 0 gives +pi/4, and limbSwing near 4.86 reaches 180 degrees,
			// giving -pi/4.
			rfwing.rotateAngleZ = (float)Math.cos(Math.toRadians(limbSwing * 37f)) * (float)Math.PI * 0.25f;
			// The right front and left rear wings share one sign while the other two get the
			// opposite, so diagonal wings move together.
			rrwing.rotateAngleZ = -rfwing.rotateAngleZ;
			lfwing.rotateAngleZ = -rfwing.rotateAngleZ;
			lrwing.rotateAngleZ = rfwing.rotateAngleZ;
			lfwing.render(deathfactor);
			lrwing.render(deathfactor);
			rfwing.render(deathfactor);
			rrwing.render(deathfactor);
			// While flying, all six legs hold the same fixed pitch of 0.47 radians and do not
			// animate.
			ll1.rotateAngleX = 0.47f;
			ll2.rotateAngleX = 0.47f;
			ll3.rotateAngleX = 0.47f;
			rl1.rotateAngleX = 0.47f;
			rl2.rotateAngleX = 0.47f;
			rl3.rotateAngleX = 0.47f;
		} else {
			lfwsitting.render(deathfactor);
			rfwsitting.render(deathfactor);
			lrwsitting.render(deathfactor);
			rrwsitting.render(deathfactor);
			// Legs stay at their base angles unless limbSwing exceeds 0.01, and limbSwingAmount 0
			// also zeroes the swing; with cos at 1 and limbSwingAmount 1, newangle is 0.35 * pi,
			// about 1.10 radians.
			float newangle = 0f;
			if (limbSwing > 0.01)
				newangle = (float)(Math.cos(Math.toRadians(limbSwing * 27.6f)) * (float)Math.PI * 0.35f * limbSwingAmount);
			// ll1, ll3 and rl2 swing opposite to ll2, rl1 and rl3, alternating three legs against
			// three; the offsets 0.47, 0 and -0.29 set front, middle and rear legs apart at rest.
			ll1.rotateAngleX = -newangle + 0.47f;
			ll2.rotateAngleX = newangle;
			ll3.rotateAngleX = -newangle - 0.29f;
			rl1.rotateAngleX = newangle + 0.47f;
			rl2.rotateAngleX = -newangle;
			rl3.rotateAngleX = newangle - 0.29f;
		}
		ll1.render(deathfactor);
		ll2.render(deathfactor);
		ll3.render(deathfactor);
		rl1.render(deathfactor);
		rl2.render(deathfactor);
		rl3.render(deathfactor);
	}
	
	@Override
	public void doScale(Entity ent) {
		// The base scaling runs first, and the 0.55 factor is applied on top of it.
		super.doScale(ent);
		MatrixStack.scale(0.55f,0.55f,0.55f);
	}

}
