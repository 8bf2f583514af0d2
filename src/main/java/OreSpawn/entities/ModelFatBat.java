/*
 * Builds and animates a bat-like model out of boxes. The constructor sizes, places and
 * texture-maps each part once, and render draws the parts every frame, posing the jaw and wings
 * from limbSwing. Each wing is a chain of three flat segments. Each segment's pivot is recomputed
 * per frame from the segment before it, so segments must be posed from the body outward. Render
 * writes angles and pivots straight into the part fields, overwriting constructor values.
 */
package OreSpawn.entities;

import dangerzone.entities.Entity;
import dangerzone.rendering.ModelBase;
import dangerzone.rendering.ModelRenderer;

public class ModelFatBat extends ModelBase
{

	ModelRenderer head = new ModelRenderer(this, 27, 3);
	ModelRenderer chest;
	ModelRenderer abs;
	ModelRenderer snout;
	ModelRenderer jaw;
	
	/**
	 * Wing segments are zero-height boxes that widen from 10 to 24 units toward the tip. The left
	 * set is yawed PI/4 and the right set -2.356194, half a turn further round, so the same
	 * positive-X box reaches out on the other side.
	 */
	ModelRenderer lwing1;
	ModelRenderer lwing2;
	ModelRenderer lwing3;
	
	ModelRenderer rwing1;
	ModelRenderer rwing2;
	ModelRenderer rwing3;
	
	public ModelFatBat()
	{
		head.addBox(-2.5F, -1F, -5F, 5, 5, 6);
		head.setRotationPoint(0F, 18F, -2F);
		head.setTextureSize(128, 128);
		head.mirror = true;
		setRotation(head, 0F, 0F, 0F);
		chest = new ModelRenderer(this, 50, 4);
		chest.addBox(-3.5F, -2.5F, 0F, 7, 8, 8);
		chest.setRotationPoint(0F, 18F, -1F);
		chest.setTextureSize(128, 128);
		chest.mirror = true;
		setRotation(chest, 0F, 0F, 0F);
		abs = new ModelRenderer(this, 81, 0);
		abs.addBox(-4F, -2F, 0F, 8, 9, 15);
		abs.setRotationPoint(0F, 18F, 7F);
		abs.setTextureSize(128, 128);
		abs.mirror = true;
		setRotation(abs, 0F, 0F, 0F);
		
		lwing1 = new ModelRenderer(this, 71, 81);
		lwing1.addBox(0F, 0F, 0F, 10, 0, 10);
		lwing1.setRotationPoint(0F, 18F, 3F);
		lwing1.setTextureSize(128, 128);
		lwing1.mirror = true;
		setRotation(lwing1, 0F, (float) (Math.PI/4.0D), 0F);
		
		lwing2 = new ModelRenderer(this, 0, 78);
		lwing2.addBox(0F, 0F, 0F, 16, 0, 16);
		lwing2.setRotationPoint(0F, 18F, 3F);
		lwing2.setTextureSize(128, 128);
		lwing2.mirror = true;
		setRotation(lwing2, 0F, (float) (Math.PI/4.0D), 0F);
		
		lwing3 = new ModelRenderer(this, 0, 26);
		lwing3.addBox(0F, 0F, 0F, 24, 0, 24);
		lwing3.setRotationPoint(0F, 18F, 3F);
		lwing3.setTextureSize(128, 128);
		lwing3.mirror = true;
		setRotation(lwing3, 0F, (float) (Math.PI/4.0D), 0F);
		
		rwing1 = new ModelRenderer(this, 70, 95);
		rwing1.addBox(0F, 0F, 0F, 10, 0, 10);
		rwing1.setRotationPoint(0F, 18F, 3F);
		rwing1.setTextureSize(128, 128);
		rwing1.mirror = true;
		setRotation(rwing1, 0F, -2.356194F, 0F);
		
		rwing2 = new ModelRenderer(this, 0, 96);
		rwing2.addBox(0F, 0F, 0F, 16, 0, 16);
		rwing2.setRotationPoint(0F, 18F, 3F);
		rwing2.setTextureSize(128, 128);
		rwing2.mirror = true;
		setRotation(rwing2, 0F, -2.356194F, 0F);
		
		rwing3 = new ModelRenderer(this, 0, 52);
		rwing3.addBox(0F, 0F, 0F, 24, 0, 24);
		rwing3.setRotationPoint(0F, 18F, 3F);
		rwing3.setTextureSize(128, 128);
		rwing3.mirror = true;
		setRotation(rwing3, 0F, -2.356194F, 0F);
		
		snout = new ModelRenderer(this, 0, 13);
		snout.addBox(-2F, 0F, 1F, 4, 3, 8);
		snout.setRotationPoint(0F, 19F, -16F);
		snout.setTextureSize(128, 128);
		snout.mirror = true;
		setRotation(snout, 0F, 0F, 0F);
		jaw = new ModelRenderer(this, 0, 0);
		jaw.addBox(-1.5F, -1F, -9F, 3, 1, 10);
		jaw.setRotationPoint(0F, 22F, -4F);
		jaw.setTextureSize(128, 128);
		jaw.mirror = true;
		setRotation(jaw, 0.4537856F, 0F, 0F);
	}

	public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		float newangle = 0F;
		
		head.render(scale);
		chest.render(scale);
		abs.render(scale);
		snout.render(scale);
		// While attacking, the jaw swings between about 0.11 and 0.93 radians: 0.52 plus or minus
		// PI*0.13. One cycle takes about 19.4 units of limbSwing (360/18.6). Otherwise it sits at
		// 0.1, replacing the constructor angle.
		if (entity.getAttacking())
			jaw.rotateAngleX = (float) (0.52F + Math.cos(Math.toRadians(limbSwing*18.6F))*(float)Math.PI*0.13F);
		else
			jaw.rotateAngleX = 0.1F;
		jaw.render(scale);
		
		// Flap angle lies between about -0.63 and 0.63 radians (PI*0.2) and repeats every 22.9
		// units of limbSwing. Segment k turns k times this, so each wing bends more toward its
		// tip.
		newangle = (float) (Math.cos(Math.toRadians(limbSwing*15.7F))*(float)Math.PI*0.2F);
		lwing1.rotationPointX = 2F;
		lwing1.rotateAngleZ = newangle;
		lwing1.render(scale);
		lwing2.rotateAngleZ = 2*newangle;
		// Places this pivot 11 units along the previous segment's tilt. At limbSwing 0, newangle
		// is about 0.628, so Y = 18 + sin(0.628)*11 ≈ 24.47 and X = 2 + cos(0.628)*11 ≈ 10.90. It
		// reads lwing1's angle set just above.
		lwing2.rotationPointY = lwing1.rotationPointY + (float) Math.sin(lwing1.rotateAngleZ)*11.0F;
		lwing2.rotationPointX = lwing1.rotationPointX + (float) Math.cos(lwing1.rotateAngleZ)*11.0F;
		lwing2.render(scale);
		lwing3.rotateAngleZ = 3*newangle;
		lwing3.rotationPointY = lwing2.rotationPointY + (float) Math.sin(lwing2.rotateAngleZ)*20.0F;
		lwing3.rotationPointX = lwing2.rotationPointX + (float) Math.cos(lwing2.rotateAngleZ)*20.0F;
		lwing3.render(scale);
		
		// Negated angles and subtracted offsets mirror the left wing, so both tips reach the same
		// heights.
		rwing1.rotationPointX = -2F;
		rwing1.rotateAngleZ = -newangle;
		rwing1.render(scale);
		rwing2.rotateAngleZ = -2*newangle;
		rwing2.rotationPointY = rwing1.rotationPointY - (float) Math.sin(rwing1.rotateAngleZ)*11.0F;
		rwing2.rotationPointX = rwing1.rotationPointX - (float) Math.cos(rwing1.rotateAngleZ)*11.0F;
		rwing2.render(scale);
		rwing3.rotateAngleZ = -3*newangle;
		rwing3.rotationPointY = rwing2.rotationPointY - (float) Math.sin(rwing2.rotateAngleZ)*20.0F;
		rwing3.rotationPointX = rwing2.rotationPointX - (float) Math.cos(rwing2.rotateAngleZ)*20.0F;
		rwing3.render(scale);
	}
}
