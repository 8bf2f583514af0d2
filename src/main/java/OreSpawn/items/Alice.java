/*
 * Right-clicking empty space on the server picks a random registered creature type that passes a
 * chain of filters, creates it just in front of the holder, and launches it along the holder's
 * look direction (or the VR weapon controller's aim) with a randomized speed, then plays bow and
 * splash sounds. Rendering in hand lazily loads one texture and one ModelAlice per item instance
 * and draws the model under a transform chosen by VR mode and whether it is a display render. On
 * the client the click does nothing and returns false.
 */
package OreSpawn.items;

import OreSpawn.entities.ThePrince;
import OreSpawn.entities.ThePrincess;

import dangerzone.DangerZone;
import dangerzone.InventoryContainer;
import dangerzone.Player;
import dangerzone.TargetInfo;
import dangerzone.entities.Entities;
import dangerzone.entities.Entity;
import dangerzone.entities.EntityLiving;
import dangerzone.gui.InventoryMenus;
import dangerzone.items.Item;
import dangerzone.rendering.MatrixStack;
import dangerzone.rendering.TextureMapper;
import dangerzone.rendering.WorldRenderer;

import slick.Texture;

public class Alice extends Item {
	/**
	 * Loaded on the first held render and reused afterwards; null until then.
	 */
	Texture texturebig = null;
	/**
	 * Created on first render and reused by every later render of this item instance.
	 */
	ModelAlice ma = null;
	
	public Alice(String un, String ud) {
		super(un, ud);
		maxstack = 1;
		maxuses = 500;
		attackstrength = 5;
		menu = InventoryMenus.HARDWARE;
		flipped=true;
		//VR
		xoff=0.1f;
		yoff=-19.3f;
		zoff=10.6f;
		pitch_off=-47.1f;
		yaw_off=2.2f;
		roll_off=-89.4f;
	}
	
	public void renderMeHeld(WorldRenderer wr, Entity holder, InventoryContainer ic, boolean isdisplay) {

		if (texturebig == null) {
			texturebig = TextureMapper.getTexture("orespawnres/items/Alicetexture.png");
		}
		// The texture is bound before the model renders so the model draws with it.
		DangerZone.wr.loadtexture(texturebig);
		if (ma == null) ma = new ModelAlice();
		
		// The push here and the pop at the end keep the item transforms from leaking into whatever
		// the world renderer draws next.
		MatrixStack.pushMatrix();
		// Three placements: desktop held, desktop display, and VR; the VR placement ignores
		// isdisplay.
		if (!DangerZone.isVR) {
			if (!isdisplay) {
				MatrixStack.translate(0.59999996f,-35.4f,-5.1f);
				MatrixStack.rotate(2.5f,1f,0f,0f);
				MatrixStack.rotate(-99f,0f,1f,0f);
				MatrixStack.rotate(86.2f,0f,0f,1f);
			} else {
				MatrixStack.translate(0.79999995f,-44.699997f,-18.4f);
				MatrixStack.rotate(-190.7f,1f,0f,0f);
				MatrixStack.rotate(-106.700005f,0f,1f,0f);
				MatrixStack.rotate(-36.8f,0f,0f,1f);
			}
		} else {
			MatrixStack.translate(-0.4f,-26.5f,-4.0f);
			MatrixStack.rotate(90.0f,0f,1f,0f);
			MatrixStack.rotate(90.0f,1f,0f,0f);
		}
		// The stack is sent after the last translate/rotate and before render, otherwise the model
		// would draw with the previous transform.
		MatrixStack.sendCurrentStack();
		if (ma != null) ma.render();
		MatrixStack.popMatrix();
	}
	
	
	@Override
	public boolean onRightClick(Entity holder, Entity clickedon, InventoryContainer ic) {
		// Only fires when no entity was clicked; a click on an entity returns false and is left to
		// other handling.
		if (clickedon != null) return false;
		if (holder == null) return false;
		Entity spawned = null;
		// VR aim source; only read when DangerZone.isVR is set and the holder is a Player.
		TargetInfo ti = DangerZone.weapon_controller;
		
		if (holder.world.isServer) {
			
			String what_to_spawn = null;
			// Each pass builds a throwaway instance of a random registered entity just to inspect
			// its fields, and the loop repeats until one passes every filter, so at least one
			// registered type must qualify for it to finish.
			while (what_to_spawn == null) {
				int which = DangerZone.rand.nextInt(Entities.entities.size());
				Entity candidate = Entities.spawnEntityByName(Entities.entities.get(which).uniquename, null);
				if (candidate != null && candidate instanceof EntityLiving) {
					EntityLiving el = (EntityLiving)candidate;
					if (el.temperament == 2) {
						if (!(el instanceof Player)) { // no players
							if (!(el instanceof ThePrince)) { // no prince
								if (!(el instanceof ThePrincess)) { // no princess
									// Footprint is height times width: 1.5 by 0.6 gives 0.9 and
									// passes, while 3 by 2 gives 6 and is rejected.
									if (el.getHeight()*el.getWidth() < 5) { // not too big
										if (!el.canthitme && !el.ignoreCollisions) {
											what_to_spawn = el.uniquename;
											break;
										}
									}
								}
							}
						}
					}
				}			
			}
			
			
			// In VR the spawn point is the controller's real position raised by the holder's eye
			// height.
			if (DangerZone.isVR && holder instanceof Player) {
				spawned = holder.world.createEntityByName(what_to_spawn, holder.dimension,
						ti.real_posx,
						ti.real_posy + holder.getEyeHeight(),
						ti.real_posz) ;
			} else {
				// The spawn point sits 20 degrees off the look yaw, at a horizontal distance of
				// (width+1)*cos(pitch), and at 9/10 of the holder's height lowered by
				// sin(pitch)*(width+2). With yaw 0, pitch 0 and width 1 it lands about -0.68 in x
				// and +1.88 in z from the holder.
				spawned = holder.world.createEntityByName(what_to_spawn, holder.dimension,
					holder.posx + (float)Math.sin(Math.toRadians(holder.rotation_yaw_head-20.0f)) * (holder.getWidth()+1.0f) * (float)Math.cos(Math.toRadians(holder.rotation_pitch_head)),
					holder.posy + holder.getHeight()*9/10 - (float)Math.sin(Math.toRadians(holder.rotation_pitch_head)) * (holder.getWidth()+2.0f),
					holder.posz + (float)Math.cos(Math.toRadians(holder.rotation_yaw_head-20.0f)) * (holder.getWidth()+1.0f) * (float)Math.cos(Math.toRadians(holder.rotation_pitch_head)));
			}
			if (spawned != null) {
				spawned.init();
				spawned.setWasShot(500);
				// Each axis gets its own speed factor of 6 plus (r1 - r2)*0.2*6, so between 4.8
				// and 7.2, which jitters the direction slightly as well as the speed.
				float velocity = 6.0f;
				float variability = 0.2f;
				if (DangerZone.isVR && holder instanceof Player) { // If VR and Player, use hand and torso to calculate vector for "shooting" the entity
					ti.calc_50();
					float tempx = ti.dx_50;
					float tempy = ti.dy_50;
					float tempz = ti.dz_50;
					spawned.motionx = tempx * (velocity + (holder.world.rand.nextFloat() - holder.world.rand.nextFloat()) * variability * velocity);
					spawned.motiony = tempy * (velocity + (holder.world.rand.nextFloat() - holder.world.rand.nextFloat()) * variability * velocity);
					spawned.motionz = tempz * (velocity + (holder.world.rand.nextFloat() - holder.world.rand.nextFloat()) * variability * velocity);
				} else {
					// Unit look vector from head yaw and pitch: yaw 0, pitch 0 gives (0, 0, 1);
					// pitch 90 gives straight down (0, -1, 0).
					float tempx = (float)Math.sin(Math.toRadians(holder.rotation_yaw_head)) * (float)Math.cos(Math.toRadians(holder.rotation_pitch_head));
					float tempy = -(float)Math.sin(Math.toRadians(holder.rotation_pitch_head));
					float tempz = (float)Math.cos(Math.toRadians(holder.rotation_yaw_head)) * (float)Math.cos(Math.toRadians(holder.rotation_pitch_head));
					spawned.motionx = tempx * (velocity + (holder.world.rand.nextFloat() - holder.world.rand.nextFloat()) * variability * velocity);
					spawned.motiony = tempy * (velocity + (holder.world.rand.nextFloat() - holder.world.rand.nextFloat()) * variability * velocity);
					spawned.motionz = tempz * (velocity + (holder.world.rand.nextFloat() - holder.world.rand.nextFloat()) * variability * velocity);
				}
				// Added to the world only after init, the shot mark and motion are set, so it
				// appears already moving.
				holder.world.spawnEntityInWorld(spawned);
			}
			// Both sounds play at the top of the holder with pitch jittered by up to ±0.3, whether
			// or not an entity was created.
			holder.world.playSound("DangerZone:bow",holder.dimension,holder.posx,holder.posy+holder.getHeight(),holder.posz,0.5f,1.0f+(holder.world.rand.nextFloat()-holder.world.rand.nextFloat())*0.3f);
			holder.world.playSound("DangerZone:little_splash",holder.dimension,holder.posx,holder.posy+holder.getHeight(),holder.posz,0.5f,1.0f+(holder.world.rand.nextFloat()-holder.world.rand.nextFloat())*0.3f);
			holder.addKnockback(spawned, 1.0f, 0.15f);
			// The server reports the click as handled.
			return true;
		}
		return false;
	}
	
	
}
