/*
 * Builds and animates an ant-like model from boxes: the constructor lays out the head, pincers,
 * neck, body segments, antennas, crest, tail and a two-piece leg, and render re-poses them each
 * frame before drawing. Render moves and draws a single leg part six times, giving three pairs of
 * legs. The pincer and antenna angles written in render stay in the fields until the next call
 * overwrites them. So the constructor's rotations for those parts only hold until the first frame.
 */
package OreSpawn.entities;

import dangerzone.entities.Entity;
import dangerzone.rendering.ModelBase;
import dangerzone.rendering.ModelRenderer;

public class ModelBloodlustAnt extends ModelBase{
	/**
	 * Each renderer is created once in the constructor and reused every frame; render changes
	 * their angles and pivots in place.
	 */
	ModelRenderer head;
	ModelRenderer rpinch1;
	ModelRenderer lpinch1;
	ModelRenderer lpinch2;
	ModelRenderer rpinch2;
	ModelRenderer neck;
	ModelRenderer body;
	ModelRenderer waist;
	ModelRenderer abdomen;
	ModelRenderer leg1;
	ModelRenderer leg2;
	ModelRenderer tail;
	ModelRenderer crest;
	ModelRenderer lant1;
	ModelRenderer lant2;
	ModelRenderer rant1;
	ModelRenderer rant2;	
	
	public ModelBloodlustAnt()
	{
		head			= new ModelRenderer(this,0,0);
		head.addBox(		-7, -5, -15, 14, 6, 16);
		head.setRotationPoint(	 0, 15, -10);
		head.setTextureSize(128, 64);
		head.mirror = true;
		setRotation(head, 0F, 0F, 0F);
		rpinch1			= new ModelRenderer(this,  98, 0);
		rpinch1.addBox(-1, -1, -12,  2,  2, 12);
		rpinch1.setRotationPoint(-5, 12.5F, -24);
		rpinch1.setTextureSize(128, 64);
		rpinch1.mirror = true;
		setRotation(rpinch1, 0F, 0F, 0F);
		lpinch1			= new ModelRenderer(this,  65, 0);
		lpinch1.addBox(	-1, -1, -12,  2,  2, 12);
		lpinch1.setRotationPoint( 5, 13.5F, -24);
		lpinch1.setTextureSize(128, 64);
		lpinch1.mirror = true;
		setRotation(lpinch1, 0F, 0F, 0F);
		lpinch2			= new ModelRenderer(this,  71, 17);
		// Shares its pivot with lpinch1, so the 9.5-unit sideways offset and the 0.995 rad yaw
		// place this second pincer piece around the same point as the first.
		lpinch2.addBox(		9.5F, -0.5F, -14,  1,  1,  8);
		lpinch2.setRotationPoint(5, 13.5F, -24);
		lpinch2.setTextureSize(128, 64);
		lpinch2.mirror = true;
		setRotation(lpinch2, 0F, 0.9948377F, 0F);
		rpinch2			= new ModelRenderer(this, 101, 17);
		// Mirrors lpinch2 with a negative X offset and negative yaw, but its pivot height is 12.5
		// like rpinch1 rather than 13.5.
		rpinch2.addBox(	       -10.5F, -0.5F, -14,  1,  1,  8);
		rpinch2.setRotationPoint(-5, 12.5F, -24);
		rpinch2.setTextureSize(128, 64);
		rpinch2.mirror = true;
		setRotation(rpinch2, 0F, -0.9948377F, 0F);
		neck			= new ModelRenderer(this,  0, 23);
		neck.addBox(	0, 0, 0,  3,  3,  7);
		neck.setRotationPoint(-1.5F, 12, -10);
		neck.setTextureSize(128, 64);
		neck.mirror = true;
		setRotation(neck, -0.4014257F, 0F, 0F);
		body			= new ModelRenderer(this,  0, 34);
		body.addBox(		-2,  0,  1,  4,  4,  7);
		body.setRotationPoint(	 0, 14, -6);
		body.setTextureSize(128, 64);
		body.mirror = true;
		setRotation(body, 0F, 0F, 0F);
		waist			= new ModelRenderer(this,  0, 46);
		waist.addBox(		0,  0,  0,  3,  3,  7);
		waist.setRotationPoint( -1.5F, 15, 0);
		waist.setTextureSize(128, 64);
		waist.mirror = true;
		setRotation(waist, 0.4886922F, 0F, 0F);
		abdomen			= new ModelRenderer(this,  24, 37);
		abdomen.addBox(		-3, -5, 0,  6, 10, 13);
		abdomen.setRotationPoint(0,13,6);
		abdomen.setTextureSize(128, 64);
		abdomen.mirror = true;
		setRotation(abdomen, 0.4886922F, 0F, 0F);
		leg1			= new ModelRenderer(this,  48, 27);	// leg
		leg1.addBox(		0, -1, -1, 27,  2,  2);
		leg1.setRotationPoint(	 0, 16, -1);
		leg1.setTextureSize(128, 64);
		leg1.mirror = true;
		// This Z tilt is overwritten in render before leg1 is ever drawn.
		setRotation(leg1, 0F, 0F, (float)-Math.PI/3F);
		leg2			= new ModelRenderer(this,  48, 32);	// leg
		leg2.addBox(	      -15, -22, -1, 33,  1,  2);
		leg2.setRotationPoint(	 0, 16, -1);
		leg2.setTextureSize(128, 64);
		leg2.mirror = true;
		setRotation(leg2, 0F, 0F, 1.151917F);
		tail			= new ModelRenderer(this,  0, 58);
		tail.addBox(		0,  0,  0,  2,  2,  1);
		tail.setRotationPoint(-1,  6, 17);
		tail.setTextureSize(128, 64);
		tail.mirror = true;
		setRotation(tail, 0.4886922F, 0F, 0F);
		crest			= new ModelRenderer(this,  28,24);
		crest.addBox(		0,  0,  0,  1,  5,  5);
		crest.setRotationPoint(-0.5F,  7, -14);
		crest.setTextureSize(128, 64);
		crest.mirror = true;
		setRotation(crest, -(float)Math.PI/4F, 0F, 0F);
		lant1			= new ModelRenderer(this,  65, 37);
		lant1.addBox(		-0.5F,  0, -26,  1,  1, 26);
		lant1.setRotationPoint(	 1, 11, -24);
		lant1.setTextureSize(128, 64);
		lant1.mirror = true;
		setRotation(lant1, -0.3316126F, -0.2443461F, 0.0F);
		lant2			= new ModelRenderer(this,  65, 37);
		// Uses the same pivot as lant1; the large offset places this segment at a distance from
		// that shared point, and its own rotation angles set its direction.
		lant2.addBox(		7.5F, -12.3F, -47,  1,  1, 26);
		lant2.setRotationPoint(	 1, 11, -24);
		lant2.setTextureSize(128, 64);
		lant2.mirror = true;
		setRotation(lant2, 0.1745329F, 0.0872665F, 0.0F);
		rant1			= new ModelRenderer(this,  65, 37);
		rant1.addBox(		-0.5F, -0.5F, -26,  1,  1, 26);
		rant1.setRotationPoint( -1, 11, -24);
		rant1.setTextureSize(128, 64);
		rant1.mirror = true;
		setRotation(rant1, -0.3316126F, 0.2443461F, 0.0F);
		rant2			= new ModelRenderer(this,  65, 37);
		rant2.addBox(		-8.5F, -12.5F, -47,  1,  1, 26);
		rant2.setRotationPoint(	-1, 11, -24);
		rant2.setTextureSize(128, 64);
		rant2.mirror = true;
		setRotation(rant2, 0.1745329F, -0.0872665F, 0.0F);
		// render never draws leg2 directly, so leg2 appears only through this connection to leg1.
		leg1.connectPart(leg2);
		leg1.finishConnect();
	}
	
	@Override
	public void render (Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Used to shift each leg pair's cosine by a quarter cycle, so the front, middle and back
		// pairs swing out of step.
		float halfpi = 1.570795F;
		float nextangle = 0F;
		float newangle = 0F;
		// Clamping caps the front yaw swing at pi*0.09*1.25, about 0.353 rad, and the other pairs
		// at pi*0.12*1.25, about 0.471 rad.
		if( limbSwingAmount > 1.25F ) limbSwingAmount = 1.25F;
		// front legs; the single leg part is re-posed and rendered once per leg
		newangle = (float)Math.cos(Math.toRadians(limbSwing * 18.6F))*((float)Math.PI)*0.09F*limbSwingAmount;
		// Samples the same wave 5 degrees of phase later; comparing it with newangle tells whether
		// the angle is currently rising.
		nextangle = (float)Math.cos(Math.toRadians(limbSwing * 18.6F + 5F))*((float)Math.PI)*0.09F*limbSwingAmount;
		float upangle = 0F;
		// lift the leg while it swings forward
		if( nextangle > newangle ) upangle = 0.47F * limbSwingAmount - Math.abs(newangle);
		leg1.rotationPointZ = 0F;
		leg1.rotateAngleY = newangle - 0.3F;	// 17.18 degrees left leg1
		leg1.rotationPointX = 2F;
		leg1.rotateAngleZ = -0.698F - upangle;
		leg1.render(scale);	// left leg1
		// The right leg is the left pose turned by pi about Y with the Z tilt sign flipped, so
		// both legs of a pair swing together as mirror images.
		leg1.rotationPointX = -2F;
		leg1.rotateAngleY = (float)Math.PI - newangle + 0.2F;
		leg1.rotateAngleZ = 0.68430084F + upangle;
		leg1.render(scale);	// right leg
		// The middle pair sits 3 units back from the front pair and lags it by a quarter cycle,
		// with a larger amplitude.
		newangle = (float)Math.cos(Math.toRadians(limbSwing * 18.6F) - 1F*halfpi)*((float)Math.PI)*0.12F*limbSwingAmount;
		nextangle = (float)Math.cos(Math.toRadians(limbSwing * 18.6F + 5F) - 1F*halfpi)*((float)Math.PI)*0.12F*limbSwingAmount;
		upangle = 0F;
		if( nextangle > newangle ) upangle = 0.47F * limbSwingAmount - Math.abs(newangle);
		leg1.rotationPointZ = -3F;
		leg1.rotateAngleY = newangle;
		leg1.rotationPointX = 2F;
		leg1.rotateAngleZ = -0.698F - upangle;
		leg1.render(scale);	// left leg2
		leg1.rotationPointX = -2F;
		leg1.rotateAngleY = (float)Math.PI - newangle;
		leg1.rotateAngleZ = 0.68430084F + upangle;
		leg1.render(scale);	// right leg2
		// The back pair lags the front pair by half a cycle, so its legs are in phase opposite to
		// the front legs.
		newangle = (float)Math.cos(Math.toRadians(limbSwing * 18.6F) - 2F*halfpi)*((float)Math.PI)*0.12F*limbSwingAmount;
		nextangle = (float)Math.cos(Math.toRadians(limbSwing * 18.6F + 5F) - 2F*halfpi)*((float)Math.PI)*0.12F*limbSwingAmount;
		upangle = 0F;
		if( nextangle > newangle ) upangle = 0.47F * limbSwingAmount - Math.abs(newangle);
		leg1.rotationPointZ = -6F;
		leg1.rotateAngleY = newangle + 0.3F;
		leg1.rotationPointX = 2F;
		leg1.rotateAngleZ = -0.698F - upangle;
		leg1.render(scale);	// left leg3
		leg1.rotationPointX = -2F;
		leg1.rotateAngleY = (float)Math.PI - newangle - 0.2F;
		leg1.rotateAngleZ = 0.68430084F + upangle;
		leg1.render(scale);	// right leg3
		// Chooses between an idle pose and a faster attack pose for the pincers and antennas; the
		// legs above are posed the same way in both cases.
		if( !entity.getAttacking() )
		{
			lpinch1.rotateAngleY = -0.1F;
			lpinch2.rotateAngleY = 0.89839995F;
			rpinch1.rotateAngleY = 0.1F;
			rpinch2.rotateAngleY = -0.89479995F;
			// The constants subtracted or added here match the constructor's rest angles, so each
			// antenna sways about its rest pose. Here the left swing is up to pi*0.05, about 0.157
			// rad. These angles are driven by limbSwing rather than ageInTicks, so they change
			// only as limbSwing changes.
			lant1.rotateAngleX = (float)Math.cos(Math.toRadians(limbSwing * 1.5F))*(float)Math.PI*0.05F - 0.3316F;
			lant1.rotateAngleY = (float)Math.cos(Math.toRadians(limbSwing * 2.5F))*(float)Math.PI*0.05F - 0.2443F;
			rant1.rotateAngleX = (float)Math.cos(Math.toRadians(limbSwing * 1.2F))*(float)Math.PI*0.03F - 0.3316F;
			rant1.rotateAngleY = (float)Math.cos(Math.toRadians(limbSwing * 2.1F))*(float)Math.PI*0.03F + 0.2443F;
			// Using the same frequencies as lant1 keeps the two left antenna segments moving
			// together; the right pair does the same with its own slower, smaller wave.
			lant2.rotateAngleX = (float)Math.cos(Math.toRadians(limbSwing * 1.5F))*(float)Math.PI*0.05F + 0.1745F;
			lant2.rotateAngleY = (float)Math.cos(Math.toRadians(limbSwing * 2.5F))*(float)Math.PI*0.05F + 0.0872F;
			rant2.rotateAngleX = (float)Math.cos(Math.toRadians(limbSwing * 1.2F))*(float)Math.PI*0.03F + 0.1745F;
			rant2.rotateAngleY = (float)Math.cos(Math.toRadians(limbSwing * 2.1F))*(float)Math.PI*0.03F - 0.0872F;
		}
		else
		{
			// snap the pincers and wave the antennas faster while attacking
			newangle = (float)Math.cos(Math.toRadians(limbSwing * 9.5F))*(float)Math.PI*0.2F;
			// The left and right pincers move by opposite amounts, so they close and open
			// together, swinging up to pi*0.2, about 0.628 rad. The second pieces keep their
			// 0.9984 offset from the first.
			lpinch1.rotateAngleY = newangle - 0.1F;
			rpinch1.rotateAngleY = -newangle + 0.1F;
			lpinch2.rotateAngleY = newangle - 0.1F + 0.9984F;
			rpinch2.rotateAngleY = -newangle + 0.1F - 0.9984F;
			// While attacking, the frequencies rise to 7.5 to 10.5 and the amplitudes to 0.13 to
			// 0.16 times pi, so the antennas thrash faster and wider than at rest.
			lant1.rotateAngleX = (float)Math.cos(Math.toRadians(limbSwing * 7.5F))*(float)Math.PI*0.13F - 0.3316F;
			lant1.rotateAngleY = (float)Math.cos(Math.toRadians(limbSwing * 8.5F))*(float)Math.PI*0.14F - 0.2443F;
			rant1.rotateAngleX = (float)Math.cos(Math.toRadians(limbSwing * 9.5F))*(float)Math.PI*0.15F - 0.3316F;
			rant1.rotateAngleY = (float)Math.cos(Math.toRadians(limbSwing * 10.5F))*(float)Math.PI*0.16F + 0.2443F;
			lant2.rotateAngleX = (float)Math.cos(Math.toRadians(limbSwing * 7.5F))*(float)Math.PI*0.13F + 0.1745F;
			lant2.rotateAngleY = (float)Math.cos(Math.toRadians(limbSwing * 8.5F))*(float)Math.PI*0.14F + 0.0872F;
			rant2.rotateAngleX = (float)Math.cos(Math.toRadians(limbSwing * 9.5F))*(float)Math.PI*0.15F + 0.1745F;
			rant2.rotateAngleY = (float)Math.cos(Math.toRadians(limbSwing * 10.5F))*(float)Math.PI*0.16F - 0.0872F;
		}
		// Drawing only happens after every angle above is set, so reordering these calls before
		// the posing code would show the previous frame's pose.
		head.render(scale);
		rpinch1.render(scale);
		lpinch1.render(scale);
		rpinch2.render(scale);
		lpinch2.render(scale);
		neck.render(scale);
		body.render(scale);
		waist.render(scale);
		abdomen.render(scale);
		leg1.render(scale);
		tail.render(scale);
		crest.render(scale);
		lant1.render(scale);
		rant1.render(scale);
		lant2.render(scale);
		rant2.render(scale);
	}

}
