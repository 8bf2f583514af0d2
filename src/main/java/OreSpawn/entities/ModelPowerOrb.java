/*
 * Draws a translucent orb as three sets of thin bars, each set spun to a random angle around its
 * own axis on every render call. The constructor builds three centred bars of lengths 4, 8 and 14.
 * render sets blending, a dimmer brightness and a lower shader alpha, then draws each bar six
 * times at 60-degree steps inside its own pushed matrix. Afterwards it restores those shared
 * settings.
 */
package OreSpawn.entities;

import dangerzone.DangerZone;
import dangerzone.entities.Entity;
import dangerzone.rendering.MatrixStack;
import dangerzone.rendering.ModelBase;
import dangerzone.rendering.ModelRenderer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

public class ModelPowerOrb extends ModelBase
{
	//fields
	ModelRenderer Shape1;
	ModelRenderer Shape2;
	ModelRenderer Shape3;
  
	public ModelPowerOrb()
	{
		// Each bar lies along X with a 1 by 1 cross-section, centred on the origin, taking its
		// texture from rows 12, 7 and 0 of a 64 by 32 sheet.
		Shape1 = new ModelRenderer(this, 0, 12);
		Shape1.addBox(-2F, -0.5F, -0.5F, 4, 1, 1);
		Shape1.setRotationPoint(0F, 0F, 0F);
		Shape1.setTextureSize(64, 32);
		Shape1.mirror = true;
		setRotation(Shape1, 0F, 0F, 0F);
		Shape2 = new ModelRenderer(this, 0, 7);
		Shape2.addBox(-4F, -0.5F, -0.5F, 8, 1, 1);
		Shape2.setRotationPoint(0F, 0F, 0F);
		Shape2.setTextureSize(64, 32);
		Shape2.mirror = true;
		setRotation(Shape2, 0F, 0F, 0F);
		Shape3 = new ModelRenderer(this, 0, 0);
		Shape3.addBox(-7F, -0.5F, -0.5F, 14, 1, 1);
		Shape3.setRotationPoint(0F, 0F, 0F);
		Shape3.setTextureSize(64, 32);
		Shape3.mirror = true;
		setRotation(Shape3, 0F, 0F, 0F);
	}
  
	@Override
	public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float deathfactor)
	{
		float rf1=1.0F;
		// rf1 and newangle serve all three passes, so newangle is reset to zero before the second
		// and third.
		float newangle=0;
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		DangerZone.wr.setBrightness(0.85F);
		GL20.glUniform1f(GL20.glGetUniformLocation(DangerZone.model_shader, "alpha_adjust"),0.55F);
		// three spokes of six bars each, every set spun randomly around a different axis
		MatrixStack.pushMatrix();
		MatrixStack.translate(0.0F,-24F,0.0F);
		rf1=DangerZone.rand.nextFloat()*360.0F;
		// A fresh random angle from 0 to 360 is drawn on every call, so the set faces a new way
		// each frame.
		MatrixStack.rotate(rf1,1.0F,0.0F,0.0F);
		MatrixStack.sendCurrentStack();
		int i;
		// Six steps of pi/3 give Z angles of 0, 60, 120, 180, 240 and 300 degrees.
		for(i=0;i<6;i++)
		{
			Shape1.rotateAngleZ=newangle;
			Shape1.render(deathfactor);
			newangle+=(float)Math.PI/3.0F;
		}
		MatrixStack.popMatrix();
		MatrixStack.pushMatrix();
		MatrixStack.translate(0.0F,-24F,0.0F);
		newangle=0.0F;
		rf1=DangerZone.rand.nextFloat()*360.0F;
		MatrixStack.rotate(rf1,0.0F,1.0F,0.0F);
		MatrixStack.sendCurrentStack();
		for(i=0;i<6;i++)
		{
			Shape2.rotateAngleZ=newangle;
			Shape2.render(deathfactor);
			newangle+=(float)Math.PI/3.0F;
		}
		MatrixStack.popMatrix();
		MatrixStack.pushMatrix();
		MatrixStack.translate(0.0F,-24F,0.0F);
		newangle=0.0F;
		rf1=DangerZone.rand.nextFloat()*360.0F;
		MatrixStack.rotate(rf1,0.0F,0.0F,1.0F);
		MatrixStack.sendCurrentStack();
		for(i=0;i<6;i++)
		{
			Shape3.rotateAngleZ=newangle;
			Shape3.render(deathfactor);
			newangle+=(float)Math.PI/3.0F;
		}
		MatrixStack.popMatrix();
		// Restores the alpha, blending and brightness so models drawn later are not dimmed or
		// faded.
		GL20.glUniform1f(GL20.glGetUniformLocation(DangerZone.model_shader, "alpha_adjust"),1.0F);
		GL11.glDisable(GL11.GL_BLEND);
		DangerZone.wr.setBrightness();
	}

}
