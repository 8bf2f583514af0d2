/*
 * Builds a winged creature's model with two ears and animates it each frame from limbSwing. The
 * constructor shapes head, chest, abdomen, snout, jaw, ears and three wing segments per side, each
 * with its own pivot. render draws the fixed body, swings the ears and jaw with sizes that depend
 * on whether the entity is attacking, then flaps the wings. One flap angle drives both wings, and
 * each outer segment's pivot is derived from the segment inside it, so the update order within
 * render matters.
 */
package OreSpawn.entities;

import dangerzone.entities.Entity;
import dangerzone.rendering.ModelBase;
import dangerzone.rendering.ModelRenderer;

public class ModelDingBat extends ModelBase {
    //fields
    ModelRenderer head = new ModelRenderer(this,27,3);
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
    ModelRenderer lear;
    ModelRenderer rear;

    public ModelDingBat()
    {
      super();

      // head already exists from its field initializer, which runs before this body; the other
      // parts are created here before being shaped.
      head.addBox(-2F, -1F, -5F, 4, 4, 6);
      head.setRotationPoint(0F, 18F, -2F);
      head.setTextureSize(128, 128);
      head.mirror = true;
      setRotation(head, 0F, 0F, 0F);

      chest = new ModelRenderer(this, 50, 4);
      chest.addBox(-2.5F, -2.5F, 0F, 5, 6, 8);
      chest.setRotationPoint(0F, 18F, -1F);
      chest.setTextureSize(128, 128);
      chest.mirror = true;
      setRotation(chest, 0F, 0F, 0F);
      abs = new ModelRenderer(this, 81, 0);
      abs.addBox(-2F, 0F, 0F, 4, 5, 10);
      abs.setRotationPoint(0F, 16F, 7F);
      abs.setTextureSize(128, 128);
      abs.mirror = true;
      setRotation(abs, 0F, 0F, 0F);

      lwing1 = new ModelRenderer(this, 71, 81);
      lwing1.addBox(0F, 0F, 0F, 10, 0, 10);
      lwing1.setRotationPoint(0F, 18F, 3F);
      lwing1.setTextureSize(128, 128);
      lwing1.mirror = true;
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

      snout = new ModelRenderer(this, 0, 3);
      snout.addBox(-1.5F, 0F, 0F, 3, 2, 3);
      // Snout and jaw have their own pivots ahead of and below the head's (0, 18, -2), so they
      // stay fixed or swing about their own points rather than the head's.
      snout.setRotationPoint(0F, 19F, -10F);
      snout.setTextureSize(128, 128);
      snout.mirror = true;
      setRotation(snout, 0F, 0F, 0F);

      jaw = new ModelRenderer(this, 13, 4);
      jaw.addBox(-1F, -1F, -4F, 2, 1, 4);
      jaw.setRotationPoint(0F, 21F, -4F);
      jaw.setTextureSize(128, 128);
      jaw.mirror = true;
      // Only the first frame could show this angle, since render always sets jaw.rotateAngleX.
      setRotation(jaw, 0.4537856F, 0F, 0F);

      lear = new ModelRenderer(this, 27, 16);
      lear.addBox(-1F, -1F, 0F, 4, 1, 7);
      lear.setRotationPoint(1F, 18F, -4F);
      lear.setTextureSize(128, 128);
      lear.mirror = true;
      // render centres the ear motion on about 0.873 and ±0.855 rad, so these constructor angles
      // are the middle of each swing.
      setRotation(lear, 0.8726646F, 0F, 0.8552113F);

      rear = new ModelRenderer(this, 0, 13);
      rear.addBox(-3F, -1F, 0F, 4, 1, 7);
      rear.setRotationPoint(-1F, 18F, -4F);
      rear.setTextureSize(128, 128);
      rear.mirror = true;
      setRotation(rear, 0.8726646F, 0F, -0.8552113F);

    }

  public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
  {
    float newangle = 0;
  	
    head.render(scale);
    chest.render(scale);
    abs.render(scale);
    snout.render(scale);

    // ears twitch fast and wide when attacking, slow and slight otherwise
    if( entity.getAttacking() ) {
      // Each axis swings by pi*0.13 ≈ 0.41 rad at its own rate, 14.6 to 17.6 degrees per unit of
      // limbSwing, so the four motions drift apart rather than moving together. At limbSwing 0,
      // lear.rotateAngleX ≈ 0.873 + 0.408 ≈ 1.28.
      lear.rotateAngleX = (float) ( 0.873f + Math.cos(Math.toRadians(limbSwing * 14.6f)) * (float) Math.PI * 0.13f );
      lear.rotateAngleZ = (float) ( 0.855f + Math.cos(Math.toRadians(limbSwing * 15.6f)) * (float) Math.PI * 0.13f );
      rear.rotateAngleX = (float) ( 0.873f + Math.cos(Math.toRadians(limbSwing * 16.6f)) * (float) Math.PI * 0.13f );
      // The right ear's Z centre is negated so it leans to the opposite side from the left ear.
      rear.rotateAngleZ = (float) (-0.855f + Math.cos(Math.toRadians(limbSwing * 17.6f)) * (float) Math.PI * 0.13f );
    }
    else {
      // Idle swings are pi*0.03 ≈ 0.094 rad at 4.6 to 7.6 degrees per unit; one cycle of lear's X
      // angle takes about 360 / 4.6 ≈ 78 units of limbSwing.
      lear.rotateAngleX = (float) ( 0.873f + Math.cos(Math.toRadians(limbSwing * 4.6f)) * (float) Math.PI * 0.03f );
      lear.rotateAngleZ = (float) ( 0.855f + Math.cos(Math.toRadians(limbSwing * 5.6f)) * (float) Math.PI * 0.03f );
      rear.rotateAngleX = (float) ( 0.873f + Math.cos(Math.toRadians(limbSwing * 6.6f)) * (float) Math.PI * 0.03f );
      rear.rotateAngleZ = (float) (-0.855f + Math.cos(Math.toRadians(limbSwing * 7.6f)) * (float) Math.PI * 0.03f );
    }
    lear.render(scale);
    rear.render(scale);

    if( entity.getAttacking() ) {
      // At limbSwing 0 the cosine is 1, so the jaw sits at 0.52 + 0.41 ≈ 0.93 rad, its widest
      // opening.
      jaw.rotateAngleX = (float) ( 0.52f + Math.cos(Math.toRadians(limbSwing * 18.6f)) * (float) Math.PI * 0.13f );
    }
    else {
      jaw.rotateAngleX = 0.1f;
    }
    jaw.render(scale);

    // ----------------------------------
    // BUILD OUT THE WINGS RIGHT HERE
    // ----------------------------------

    newangle = (float) ( Math.cos(Math.toRadians(limbSwing * 15.7f)) * (float) Math.PI * 0.2f );

    lwing1.rotationPointX = 2.0f;
    lwing1.rotateAngleZ = newangle;
    lwing1.render(scale);

    // Each segment adds one more multiple of newangle, curling the wing toward its tip.
    lwing2.rotateAngleZ = newangle * 2;
    // The pivot sits 11 units along lwing1's current angle, which must already be set in this
    // call. At limbSwing 0, newangle ≈ 0.628, giving X ≈ 2 + 8.9 ≈ 10.9 and Y ≈ 18 + 6.5 ≈ 24.5.
    lwing2.rotationPointY = lwing1.rotationPointY + ((float) Math.sin(lwing1.rotateAngleZ) * 11 );
    lwing2.rotationPointX = lwing1.rotationPointX + ((float) Math.cos(lwing1.rotateAngleZ) * 11 );
    lwing2.render(scale);

    lwing3.rotateAngleZ = newangle * 3;
    lwing3.rotationPointY = lwing2.rotationPointY + ((float) Math.sin(lwing2.rotateAngleZ) * 20 );
    lwing3.rotationPointX = lwing2.rotationPointX + ((float) Math.cos(lwing2.rotateAngleZ) * 20 );
    lwing3.render(scale);

    rwing1.rotationPointX = -2.0f;
    // Negated angles and subtracted offsets mirror the left chain across X = 0.
    rwing1.rotateAngleZ = -newangle;
    rwing1.render(scale);

    rwing2.rotateAngleZ = -newangle * 2;
    rwing2.rotationPointY = rwing1.rotationPointY - ((float) Math.sin(rwing1.rotateAngleZ) * 11 );
    rwing2.rotationPointX = rwing1.rotationPointX - ((float) Math.cos(rwing1.rotateAngleZ) * 11 );
    rwing2.render(scale);

    rwing3.rotateAngleZ = -newangle * 3;
    // At limbSwing 0 rwing2 sits near (-10.9, 24.5) with angle ≈ -1.257, so rwing3 lands near X ≈
    // -10.9 - 0.309*20 ≈ -17.1 and Y ≈ 24.5 + 0.951*20 ≈ 43.5.
    rwing3.rotationPointY = rwing2.rotationPointY - ((float) Math.sin(rwing2.rotateAngleZ) * 20 );
    rwing3.rotationPointX = rwing2.rotationPointX - ((float) Math.cos(rwing2.rotateAngleZ) * 20 );
    rwing3.render(scale);
  }
}
