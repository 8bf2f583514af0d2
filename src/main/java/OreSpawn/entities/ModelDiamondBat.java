/*
 * Builds a winged creature's model from box parts and animates it each frame from limbSwing. The
 * constructor shapes a head, chest, abdomen, snout, jaw and three wing segments per side, all
 * pivoting at height 18. render draws the body, opens and closes the jaw only while the entity is
 * attacking, then flaps the wings. Each outer wing segment's pivot is recomputed in render from
 * the segment inside it, so inner segments must be updated first in the same call.
 */
package OreSpawn.entities;

import dangerzone.entities.Entity;
import dangerzone.rendering.ModelBase;
import dangerzone.rendering.ModelRenderer;

public class ModelDiamondBat extends ModelBase {
    //fields
    ModelRenderer head = new ModelRenderer(this,48,3);
    ModelRenderer chest;
    ModelRenderer abs;
    ModelRenderer snout;
    ModelRenderer jaw;
    ModelRenderer lwing1;
    ModelRenderer lwing2;
    ModelRenderer lwing3;
    ModelRenderer rwing1;
    ModelRenderer rwing2;
    ModelRenderer rwing3;

  public ModelDiamondBat()
  {
    super();

    // head was built by its field initializer, which runs before this constructor body, so it can
    // be shaped here without being created first.
    head.addBox(-2F, -2F, -2F, 4, 4, 4);
    head.setRotationPoint(0F, 18F, -2F);
    head.setTextureSize(128, 128);
    head.mirror = true;
    setRotation(head, 0F, 0F, 0F);
    chest = new ModelRenderer(this, 68, 4);
    chest.addBox(-2.5F, -2.5F, 0F, 5, 5, 5);
    chest.setRotationPoint(0F, 18F, 0F);
    chest.setTextureSize(128, 128);
    chest.mirror = true;
    setRotation(chest, 0F, 0F, 0F);
    abs = new ModelRenderer(this, 91, 0);
    abs.addBox(-2F, -2F, 0F, 4, 4, 13);
    abs.setRotationPoint(0F, 18F, 5F);
    abs.setTextureSize(128, 128);
    abs.mirror = true;
    setRotation(abs, 0F, 0F, 0F);
    snout = new ModelRenderer(this, 21, 0);
    snout.addBox(-1.5F, 0F, -8F, 3, 2, 6);
    snout.setRotationPoint(0F, 18F, -2F);
    snout.setTextureSize(128, 128);
    snout.mirror = true;
    setRotation(snout, 0F, 0F, 0F);
    jaw = new ModelRenderer(this, 19, 11);
    jaw.addBox(-1F, 2F, -7F, 2, 1, 9);
    jaw.setRotationPoint(0F, 18F, -2F);
    jaw.setTextureSize(128, 128);
    jaw.mirror = true;
    // This tilt lasts only until the first render, which always overwrites jaw.rotateAngleX.
    setRotation(jaw, 0.2268928F, 0F, 0F);
    lwing1 = new ModelRenderer(this, 71, 81);
    lwing1.addBox(0F, 0F, 0F, 10, 0, 10);
    lwing1.setRotationPoint(0F, 18F, 3F);
    lwing1.setTextureSize(128, 128);
    lwing1.mirror = true;
    // Wing segments are zero-height plates turned a quarter of pi about Y; the right ones use
    // minus three quarters of pi, half a turn away, so they face the opposite side.
    setRotation(lwing1, 0F, 0.7853982F, 0F);
    lwing2 = new ModelRenderer(this, 0, 78);
    lwing2.addBox(0F, 0F, 0F, 16, 0, 16);
    lwing2.setRotationPoint(0F, 18F, 3F);
    lwing2.setTextureSize(128, 128);
    lwing2.mirror = true;
    setRotation(lwing2, 0F, 0.7853982F, 0F);
    lwing3 = new ModelRenderer(this, 0, 26);
    lwing3.addBox(0F, 0F, 0F, 24, 0, 24);
    lwing3.setRotationPoint(0F, 18F, 3F);
    lwing3.setTextureSize(128, 128);
    lwing3.mirror = true;
    setRotation(lwing3, 0F, 0.7853982F, 0F);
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

  }

  /**
   * Each animated part gets this frame's angles and pivot just before its own render call, so it
   * is drawn with current values rather than the previous frame's.
   */
  public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
  {
    float newangle = 0;
  	
    head.render(scale);
    chest.render(scale);
    abs.render(scale);
    snout.render(scale);

    if( entity.getAttacking() ) {
      // The bite centres on 0.52 rad and swings by pi*0.13, about 0.41, so the jaw moves between
      // about 0.11 and 0.93 rad. One cycle takes about 19.4 units of limbSwing.
      jaw.rotateAngleX = (float) ( 0.52f + Math.cos(Math.toRadians(limbSwing * 18.6f)) * (float) Math.PI * 0.13f );
    }
    else {
      // The resting angle differs from the constructor's 0.2268928, so a jaw that is not attacking
      // always sits at 0.1 rad.
      jaw.rotateAngleX = 0.1f;
    }
    jaw.render(scale);

    // ----------------------------------
    // BUILD OUT THE WINGS RIGHT HERE
    // ----------------------------------

    newangle = (float) ( Math.cos(Math.toRadians(limbSwing * 15.7f)) * (float) Math.PI * 0.2f );

    // newangle peaks at pi*0.2, about 0.63 rad, once per about 22.9 units of limbSwing. At
    // limbSwing = 0 the three segments get 0.63, 1.26 and 1.88 rad.
    lwing1.rotationPointX = 2.0f;
    lwing1.rotateAngleZ = newangle;
    lwing1.render(scale);

    // Each segment bends by one more multiple of newangle, so the wing curls further toward its
    // tip.
    lwing2.rotateAngleZ = newangle * 2;
    // lwing2's pivot sits 11 units from lwing1's pivot along lwing1's current angle;
    // lwing1.rotationPointY stays at 18 from the constructor. At limbSwing 0, X ≈ 2 + 0.809*11 ≈
    // 10.9 and Y ≈ 18 + 0.588*11 ≈ 24.5.
    lwing2.rotationPointY = lwing1.rotationPointY + ((float) Math.sin(lwing1.rotateAngleZ) * 11 );
    lwing2.rotationPointX = lwing1.rotationPointX + ((float) Math.cos(lwing1.rotateAngleZ) * 11 );
    lwing2.render(scale);

    lwing3.rotateAngleZ = newangle * 3;
    // Here the step is 20 units along lwing2's angle, so this must follow lwing2's update. At
    // limbSwing 0, X ≈ 10.9 + 0.309*20 ≈ 17.1 and Y ≈ 24.5 + 0.951*20 ≈ 43.5.
    lwing3.rotationPointY = lwing2.rotationPointY + ((float) Math.sin(lwing2.rotateAngleZ) * 20 );
    lwing3.rotationPointX = lwing2.rotationPointX + ((float) Math.cos(lwing2.rotateAngleZ) * 20 );
    lwing3.render(scale);

    rwing1.rotationPointX = -2.0f;
    // The right wing negates every angle and subtracts every offset, which mirrors the pivots
    // across X = 0: at limbSwing 0 rwing2 lands near (-10.9, 24.5).
    rwing1.rotateAngleZ = -newangle;
    rwing1.render(scale);

    rwing2.rotateAngleZ = -newangle * 2;
    rwing2.rotationPointY = rwing1.rotationPointY - ((float) Math.sin(rwing1.rotateAngleZ) * 11 );
    rwing2.rotationPointX = rwing1.rotationPointX - ((float) Math.cos(rwing1.rotateAngleZ) * 11 );
    rwing2.render(scale);

    rwing3.rotateAngleZ = -newangle * 3;
    rwing3.rotationPointY = rwing2.rotationPointY - ((float) Math.sin(rwing2.rotateAngleZ) * 20 );
    rwing3.rotationPointX = rwing2.rotationPointX - ((float) Math.cos(rwing2.rotateAngleZ) * 20 );
    rwing3.render(scale);
  }
}
