/*
 * Builds an ant-shaped model from textured boxes and draws it each frame, animating its legs,
 * pincers and antennae. The constructor lays out every part once on a 512x512 texture and attaches
 * rleg2/rleg3 to rleg1 and the outer antenna pieces to lant1/rant1 through connectPart and
 * finishConnect. render moves the one rleg1 chain to six poses, drawing it after each, to give
 * three leg pairs, then draws the remaining parts. doScale doubles the size on top of the base
 * scaling.
 */
package OreSpawn.entities;

import dangerzone.entities.Entity;
import dangerzone.rendering.MatrixStack;
import dangerzone.rendering.ModelBase;
import dangerzone.rendering.ModelRenderer;

public class ModelAntQueen extends ModelBase
{

	//fields
	ModelRenderer head = new ModelRenderer(this, 5, 164);
	ModelRenderer seg1; //[122,192,8,14,16]
	ModelRenderer body; //[10,221,66,34,40]
	ModelRenderer seg2; //229,291,10,16,20
	ModelRenderer abdomen; //6,323,138,46,70
	ModelRenderer rleg1; //249,194,10,8,60
	ModelRenderer rleg2; //253,228,9,4,45
	ModelRenderer rleg3; //263,250,7,3,26
	ModelRenderer neck; //151,143,15,14,12
	ModelRenderer Head; //0,93,36,28,36
	ModelRenderer lpincer; //150,0,33,6,10
	ModelRenderer rpincer; //246,0,33,6,10
	ModelRenderer lant1; //95,0,2,59,2
	ModelRenderer rant1; //135,0,2,59,2
	ModelRenderer rant2; //123,0,2,51,2
	ModelRenderer lant2; //107,0,2,51,2
	ModelRenderer spike1; //0,0,41,41,1
	ModelRenderer spike2; //149,49,14,15,1
	ModelRenderer leye; //152,95,10,8,1
	ModelRenderer reye; //180,94,10,8,1
	ModelRenderer spike3; //250,50,20,20,1
	ModelRenderer spike4; //250,100,20,20,1
	ModelRenderer spike5; //250,75,20,20,1
	ModelRenderer spike6; //350,50,20,20,1
	ModelRenderer spike7; //350,75,20,20,1
	ModelRenderer spike8; //350,100,20,20,1

	public ModelAntQueen()
	{
		head.addBox(-14F, -14F, 0F, 28, 31, 24);
	    head.setRotationPoint(0F, 0F, -6F);
	    head.setTextureSize(512, 512);
	    head.mirror = true;
	    setRotation(head, 0F, 0F, 0F);
	    
		seg1 = new ModelRenderer(this, 122, 192);
	    seg1.addBox(-8F, -11F, 0F, 16, 14, 8);
	    seg1.setRotationPoint(0F, 0F, 18F);
	    seg1.setTextureSize(512, 512);
	    seg1.mirror = true;
	    setRotation(seg1, 0F, 0F, 0F);
	    
	    body = new ModelRenderer(this, 10, 221);
	    body.addBox(-20F, -22F, 0F, 40, 34, 66);
	    body.setRotationPoint(0F, 0F, 26F);
	    body.setTextureSize(512, 512);
	    body.mirror = true;
	    setRotation(body, 0F, 0F, 0F);
	    
	    seg2 = new ModelRenderer(this, 229, 291);
	    seg2.addBox(-10F, -10F, 0F, 20, 16, 10);
	    seg2.setRotationPoint(0F, 0F, 92F);
	    seg2.setTextureSize(512, 512);
	    seg2.mirror = true;
	    setRotation(seg2, 0F, 0F, 0F);
	    
	    abdomen = new ModelRenderer(this, 6, 323);
	    abdomen.addBox(-35F, -28F, 0F, 70, 46, 138);
	    abdomen.setRotationPoint(0F, 0F, 100F);
	    abdomen.setTextureSize(512, 512);
	    abdomen.mirror = true;
	    // 0.1570796 rad is 9 degrees, tilting the abdomen about the X axis.
	    setRotation(abdomen, 0.1570796F, 0F, 0F);
	    
	    rleg1 = new ModelRenderer(this, 249, 194);
	    rleg1.addBox(0F, -3F, -3F, 60, 8, 10);
	    // render overwrites rleg1's pivot X and Z and its Y and Z angles before every draw, so
	    // these constructor values for rleg1 do not reach the screen.
	    rleg1.setRotationPoint(16F, 10F, 56F);
	    rleg1.setTextureSize(512, 512);
	    rleg1.mirror = true;
	    setRotation(rleg1, 0F, 0F, -0.6981317F);
	    
	    rleg2 = new ModelRenderer(this, 253, 228);
	    rleg2.addBox(-5F, -60F, -3F, 45, 4, 9);
	    // rleg2 and rleg3 share rleg1's pivot, and their boxes are offset instead, so the three
	    // pieces are placed relative to one shared point.
	    rleg2.setRotationPoint(16F, 10F, 56F);
	    rleg2.setTextureSize(512, 512);
	    rleg2.mirror = true;
	    setRotation(rleg2, 0F, 0F, 1.029744F);
	    
	    rleg3 = new ModelRenderer(this, 263, 250);
	    rleg3.addBox(63F, -28F, -2F, 26, 3, 7);
	    rleg3.setRotationPoint(16F, 10F, 56F);
	    rleg3.setTextureSize(512, 512);
	    rleg3.mirror = true;
	    setRotation(rleg3, 0F, 0F, 0.4363323F);
	    
	    neck = new ModelRenderer(this, 151, 143);
	    neck.addBox(-6F, -7F, -7F, 12, 14, 15);
	    neck.setRotationPoint(0F, -4F, -8F);
	    neck.setTextureSize(512, 512);
	    neck.mirror = true;
	    setRotation(neck, 0F, 0F, 0F);
	    
	    Head = new ModelRenderer(this, 0, 93);
	    Head.addBox(-18F, -18F, -33F, 36, 28, 36);
	    Head.setRotationPoint(0F, -4F, -15F);
	    Head.setTextureSize(512, 512);
	    Head.mirror = true;
	    setRotation(Head, 0F, 0F, 0F);
	    
	    lpincer = new ModelRenderer(this, 150, 0);
	    lpincer.addBox(0F, -3F, -28F, 10, 6, 33);
	    lpincer.setRotationPoint(4F, 0F, -48F);
	    lpincer.setTextureSize(512, 512);
	    lpincer.mirror = true;
	    setRotation(lpincer, 0F, 0.1396263F, 0F);
	    
	    rpincer = new ModelRenderer(this, 246, 0);
	    rpincer.addBox(-10F, -3F, -28F, 10, 6, 33);
	    rpincer.setRotationPoint(-4F, 0F, -48F);
	    rpincer.setTextureSize(512, 512);
	    rpincer.mirror = true;
	    setRotation(rpincer, 0F, -0.1396263F, 0F);
	    
	    lant1 = new ModelRenderer(this, 95, 0);
	    lant1.addBox(-1F, -59F, -1F, 2, 59, 2);
	    lant1.setRotationPoint(16F, -21F, -46F);
	    lant1.setTextureSize(512, 512);
	    lant1.mirror = true;
	    setRotation(lant1, 0F, 0F, 0.3316126F);
	    
	    rant1 = new ModelRenderer(this, 135, 0);
	    rant1.addBox(-1F, -59F, -1F, 2, 59, 2);
	    rant1.setRotationPoint(-16F, -21F, -46F);
	    rant1.setTextureSize(512, 512);
	    rant1.mirror = true;
	    setRotation(rant1, 0F, 0F, -0.3316126F);
	    
	    rant2 = new ModelRenderer(this, 123, 0);
	    rant2.addBox(-1F, 0F, -1F, 2, 51, 2);
	    // The pivot sits at rant1's tip: rant1 is 59 long, starts at (-16, -21) and is turned
	    // 0.3316 rad, so its tip is near x = -16 - 59 × sin(0.3316) ≈ -35 and y = -21 - 59 ×
	    // cos(0.3316) ≈ -76.
	    rant2.setRotationPoint(-35F, -76F, -46F);
	    rant2.setTextureSize(512, 512);
	    rant2.mirror = true;
	    setRotation(rant2, 0F, 0F, 0.3316126F);
	    
	    lant2 = new ModelRenderer(this, 107, 0);
	    lant2.addBox(-1F, 0F, -1F, 2, 51, 2);
	    // Mirror of rant2: lant1 turned the other way from x = 16 ends near (35, -76).
	    lant2.setRotationPoint(35F, -76F, -46F);
	    lant2.setTextureSize(512, 512);
	    lant2.mirror = true;
	    setRotation(lant2, 0F, 0F, -0.3316126F);
	    
	    spike1 = new ModelRenderer(this, 0, 0);
	    spike1.addBox(0F, 0F, 0F, 1, 41, 41);
	    spike1.setRotationPoint(0F, -21F, 30F);
	    spike1.setTextureSize(512, 512);
	    spike1.mirror = true;
	    // 0.7853982 rad is 45 degrees, so this 1-thick square is set on edge about X.
	    setRotation(spike1, 0.7853982F, 0F, 0F);
	    
	    spike2 = new ModelRenderer(this, 149, 49);
	    spike2.addBox(0F, 0F, 0F, 1, 15, 14);
	    spike2.setRotationPoint(0F, -14F, -4F);
	    spike2.setTextureSize(512, 512);
	    spike2.mirror = true;
	    setRotation(spike2, 0.7853982F, 0F, 0F);
	    
	    leye = new ModelRenderer(this, 152, 95);
	    leye.addBox(0F, 0F, 0F, 1, 8, 10);
	    leye.setRotationPoint(18F, -19F, -42F);
	    leye.setTextureSize(512, 512);
	    leye.mirror = true;
	    setRotation(leye, 0F, 0F, 0F);
	    
	    reye = new ModelRenderer(this, 180, 94);
	    reye.addBox(0F, 0F, 0F, 1, 8, 10);
	    reye.setRotationPoint(-19F, -19F, -42F);
	    reye.setTextureSize(512, 512);
	    reye.mirror = true;
	    setRotation(reye, 0F, 0F, 0F);
	    
	    spike3 = new ModelRenderer(this, 250, 50);
	    spike3.addBox(0F, 0F, 0F, 20, 1, 20);
	    spike3.setRotationPoint(34F, 0F, 102F);
	    spike3.setTextureSize(512, 512);
	    spike3.mirror = true;
	    setRotation(spike3, 0.122173F, -0.7853982F, -0.1047198F);
	    
	    spike4 = new ModelRenderer(this, 250, 100);
	    spike4.addBox(0F, 0F, 0F, 20, 1, 20);
	    // Along each side the spikes sit at z 102, 136 and 170 with y 0, -5 and -11, a step of
	    // about tan(0.157) × 34 ≈ 5.4 per 34 along z, which matches the abdomen's tilt.
	    spike4.setRotationPoint(34F, -11F, 170F);
	    spike4.setTextureSize(512, 512);
	    spike4.mirror = true;
	    setRotation(spike4, 0.122173F, -0.7853982F, -0.1047198F);
	    
	    spike5 = new ModelRenderer(this, 250, 75);
	    spike5.addBox(0F, 0F, 0F, 20, 1, 20);
	    spike5.setRotationPoint(34F, -5F, 136F);
	    spike5.setTextureSize(512, 512);
	    spike5.mirror = true;
	    setRotation(spike5, 0.122173F, -0.7853982F, -0.1047198F);
	    
	    spike6 = new ModelRenderer(this, 350, 50);
	    spike6.addBox(0F, 0F, 0F, 20, 1, 20);
	    spike6.setRotationPoint(-34F, 0F, 102F);
	    spike6.setTextureSize(512, 512);
	    spike6.mirror = true;
	    setRotation(spike6, 0.122173F, -0.7853982F, -0.1047198F);
	    
	    spike7 = new ModelRenderer(this, 350, 75);
	    spike7.addBox(0F, 0F, 0F, 20, 1, 20);
	    spike7.setRotationPoint(-34F, -5F, 136F);
	    spike7.setTextureSize(512, 512);
	    spike7.mirror = true;
	    setRotation(spike7, 0.122173F, -0.7853982F, -0.1047198F);
	    
	    spike8 = new ModelRenderer(this, 350, 100);
	    spike8.addBox(0F, 0F, 0F, 20, 1, 20);
	    spike8.setRotationPoint(-34F, -11F, 170F);
	    spike8.setTextureSize(512, 512);
	    spike8.mirror = true;
	    setRotation(spike8, 0.122173F, -0.7853982F, -0.1047198F);
	    
	    // Only these three parts are linked; rleg2, rleg3, lant2 and rant2 are never rendered on
	    // their own in render.
	    rleg1.connectPart(rleg2);
	    rleg1.connectPart(rleg3);
	    rleg1.finishConnect();
	    lant1.connectPart(lant2);
	    lant1.finishConnect();
	    rant1.connectPart(rant2);
	    rant1.finishConnect();
	}

	@Override
	public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float deathfactor)
	{
		// A quarter turn in radians, used to shift the middle and rear leg pairs 90 and 180
		// degrees behind the front pair.
		float halfpi = 1.570795F;
		float nextangle = 0F;
		float newangle = 0F;
		// The clamp bounds every leg swing; at the cap of 1.25 the front pair's swing amplitude is
		// PI × 0.09 × 1.25 ≈ 0.35 rad.
		if(limbSwingAmount > 1.25F) limbSwingAmount = 1.25F;
		
		// The phase in degrees is limbSwing * 16.6, so one full step cycle takes about 21.7 units
		// of limbSwing. The amplitude PI * 0.09 is about 0.28 rad at limbSwingAmount 1.
		nextangle = (float)Math.cos(Math.toRadians(limbSwing * 16.6F)) * (float)Math.PI * 0.09F * limbSwingAmount;
		// newangle samples the same curve 5 degrees later; newangle > nextangle holds while the
		// cosine is rising, which is half of each cycle, and only then does the leg get the extra
		// roll upangle.
		newangle = (float)Math.cos(Math.toRadians(limbSwing * 16.6F + 5)) * (float)Math.PI * 0.09F * limbSwingAmount;
		float upangle = 0;
		// At limbSwingAmount 1 the roll is 0.47 rad at mid-swing (nextangle 0) and 0.47 - 0.28 ≈
		// 0.19 rad at the swing's end; for non-negative amounts it never goes below zero, since
		// 0.47 exceeds both amplitudes used here (0.28 and 0.38 per unit).
		if(newangle > nextangle) upangle = 0.47F * limbSwingAmount - Math.abs(nextangle);
		// The three pairs are drawn at pivot z 66, 53 and 40, 13 apart; each assignment must come
		// before its render because each draw uses whatever state rleg1 holds at that moment.
		rleg1.rotationPointZ = 66F;
		rleg1.rotateAngleY = nextangle - 0.2F;
		rleg1.rotationPointX = 16F;
		rleg1.rotateAngleZ = -0.698F - upangle;
		rleg1.render(deathfactor);
		rleg1.rotationPointX = -16F;
		// Adding PI to the yaw points the same chain, built to reach toward +x, out to the -x
		// side; subtracting nextangle mirrors the swing so both legs of a pair sweep the same way
		// relative to the body.
		rleg1.rotateAngleY = (float)Math.PI - nextangle + 0.2F;
		// The roll takes the opposite sign on this side, so upangle moves both legs of a pair
		// alike.
		rleg1.rotateAngleZ = 0.68430084F + upangle;
		rleg1.render(deathfactor);

		// The middle pair lags the front pair by 90 degrees and swings wider: amplitude PI × 0.12
		// ≈ 0.38 rad per unit of limbSwingAmount.
		nextangle = (float)Math.cos(Math.toRadians(limbSwing * 16.6F) - halfpi) * (float)Math.PI * 0.12F * limbSwingAmount;
		newangle = (float)Math.cos(Math.toRadians(limbSwing * 16.6F + 5) - halfpi) * (float)Math.PI * 0.12F * limbSwingAmount;
		upangle = 0;
		if(newangle > nextangle) upangle = 0.47F * limbSwingAmount - Math.abs(nextangle);
		rleg1.rotationPointZ = 53F;
		rleg1.rotateAngleY = nextangle;
		rleg1.rotationPointX = 16F;
		rleg1.rotateAngleZ = -0.698F - upangle;
		rleg1.render(deathfactor);
		rleg1.rotationPointX = -16F;
		rleg1.rotateAngleY = (float)Math.PI - nextangle;
		rleg1.rotateAngleZ = 0.68430084F + upangle;
		rleg1.render(deathfactor);

		// The rear pair lags by 180 degrees, so it swings opposite the front pair.
		nextangle = (float)Math.cos(Math.toRadians(limbSwing * 16.6F) - 2 * halfpi) * (float)Math.PI * 0.12F * limbSwingAmount;
		newangle = (float)Math.cos(Math.toRadians(limbSwing * 16.6F + 5) - 2 * halfpi) * (float)Math.PI * 0.12F * limbSwingAmount;
		upangle = 0;
		if(newangle > nextangle) upangle = 0.47F * limbSwingAmount - Math.abs(nextangle);
		rleg1.rotationPointZ = 40F;
		rleg1.rotateAngleY = nextangle + 0.2F;
		rleg1.rotationPointX = 16F;
		rleg1.rotateAngleZ = -0.698F - upangle;
		rleg1.render(deathfactor);
		rleg1.rotationPointX = -16F;
		rleg1.rotateAngleY = (float)Math.PI - nextangle - 0.15F;
		rleg1.rotateAngleZ = 0.68430084F + upangle;
		// rleg1 is left in the rear -x pose after this draw, and the next frame overwrites it.
		rleg1.render(deathfactor);

		// The attacking flag chooses between slow, small antenna drift and fast, wide antenna and
		// pincer motion; both are driven only by limbSwing, so nothing moves while limbSwing stays
		// constant.
		if(!entity.getAttacking())
		{
			// At rest the pincers hold a fixed yaw of ∓0.1 rad, overriding the ±0.1396 set in the
			// constructor.
			lpincer.rotateAngleY = -0.1F;
			rpincer.rotateAngleY = 0.1F;

			// Each axis uses its own rate so the motion does not repeat quickly; at 1.5 degrees
			// per unit of limbSwing the X wobble takes 240 units per cycle with amplitude PI ×
			// 0.05 ≈ 0.16 rad.
			lant1.rotateAngleX = (float)Math.cos(Math.toRadians(limbSwing * 1.5F)) * (float)Math.PI * 0.05F;
			lant1.rotateAngleY = (float)Math.cos(Math.toRadians(limbSwing * 2.5F)) * (float)Math.PI * 0.05F;
			lant1.rotateAngleZ = (float)Math.cos(Math.toRadians(limbSwing * 3.5F)) * (float)Math.PI * 0.02F;
			rant1.rotateAngleX = (float)Math.cos(Math.toRadians(limbSwing * 1.2F)) * (float)Math.PI * 0.03F;
			rant1.rotateAngleY = (float)Math.cos(Math.toRadians(limbSwing * 2.1F)) * (float)Math.PI * 0.03F;
			rant1.rotateAngleZ = (float)Math.cos(Math.toRadians(limbSwing * 3.1F)) * (float)Math.PI * 0.02F;
		}
		else
		{
			// The pincers swing ±PI × 0.15 ≈ 0.47 rad around their ∓0.1 rest, in opposite
			// directions, so they open and close together once every 360 / 8.5 ≈ 42 units of
			// limbSwing.
			nextangle = (float)Math.cos(Math.toRadians(limbSwing * 8.5F)) * (float)Math.PI * 0.15F;
			lpincer.rotateAngleY = nextangle - 0.1F;
			rpincer.rotateAngleY = -nextangle + 0.1F;

			// The attack rates are several times the rest rates, so the antennae twitch faster and
			// up to about 0.6 rad on the Y axis.
			lant1.rotateAngleX = (float)Math.cos(Math.toRadians(limbSwing * 7.5F)) * (float)Math.PI * 0.13F;
			lant1.rotateAngleY = (float)Math.cos(Math.toRadians(limbSwing * 8.5F)) * (float)Math.PI * 0.19F;
			lant1.rotateAngleZ = (float)Math.cos(Math.toRadians(limbSwing * 9.6F)) * (float)Math.PI * 0.07F;
			rant1.rotateAngleX = (float)Math.cos(Math.toRadians(limbSwing * 9.5F)) * (float)Math.PI * 0.15F;
			rant1.rotateAngleY = (float)Math.cos(Math.toRadians(limbSwing * 10.5F)) * (float)Math.PI * 0.19F;
			rant1.rotateAngleZ = (float)Math.cos(Math.toRadians(limbSwing * 11.5F)) * (float)Math.PI * 0.08F;
		}
		// The antenna bases are drawn only after both branches have set their angles.
		lant1.render(deathfactor);
		rant1.render(deathfactor);
		
		// Apart from the pincers, whose yaw was set above, these parts keep their constructor pose
		// every frame.
		head.render(deathfactor);
		seg1.render(deathfactor);
		body.render(deathfactor);
		seg2.render(deathfactor);
		abdomen.render(deathfactor);
		neck.render(deathfactor);
		Head.render(deathfactor);
		lpincer.render(deathfactor);
		rpincer.render(deathfactor);
		spike1.render(deathfactor);
		spike2.render(deathfactor);
		leye.render(deathfactor);
		reye.render(deathfactor);
		spike3.render(deathfactor);
		spike4.render(deathfactor);
		spike5.render(deathfactor);
		spike6.render(deathfactor);
		spike7.render(deathfactor);
		spike8.render(deathfactor);
	}

	@Override
	public void doScale(Entity ent)
	{
		// The base scaling runs first, and the factor of 2 then applies to every model coordinate,
		// so the 66-long body spans 132 units.
		super.doScale(ent);
		MatrixStack.scale(2F, 2F, 2F);
	}

}
