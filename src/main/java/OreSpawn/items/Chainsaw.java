/*
 * A sword that, on the server, clears leaves and wood in a box around a clicked leaf or wood
 * block, and on a left-click on an entity hits every living entity within 5 units of that entity.
 * Both click handlers give the inventory container the same three attributes onCrafted adds when
 * its attributes are still null, covering containers that never went through crafting. While in
 * use, a non-VR player's client emits sparks, smoke or fire beside the saw, and vr_hit_something
 * sends a stronger pulse for blocks than for entities. Rendering lazily loads one texture and one
 * model per item instance.
 */
package OreSpawn.items;

import dangerzone.DangerZone;
import dangerzone.InventoryContainer;
import dangerzone.Player;
import dangerzone.Utils;
import dangerzone.blocks.Blocks;
import dangerzone.entities.Entity;
import dangerzone.entities.EntityLiving;
import dangerzone.items.Item;
import dangerzone.items.ItemSword;
import dangerzone.particles.Particle;
import dangerzone.rendering.MatrixStack;
import dangerzone.rendering.TextureMapper;
import dangerzone.rendering.WorldRenderer;
import dangerzone.world.World;

import java.util.List;
import java.util.ListIterator;

import slick.Texture;

public class Chainsaw extends ItemSword {

	Texture texturebig = null;
	ModelChainsaw ma = null;

	public Chainsaw(String un, String ud, int damage, int uses) {
		super(un, ud, damage, uses);
		burntime = 70;
		flipped=true;
		itemreach = 5.0f;
		itemwidth = 0.75f;
		//VR
		xoff=1.5f;
		yoff=-3.4999998f;
		zoff=-13.400001f;
		pitch_off=-12.599999f;
		yaw_off=258.8f;
		roll_off=259.1f;
	}

	/**
	 * Same three attribute pairs that both click handlers add when ic.attributes is still null.
	 */
	public void onCrafted(Player p, InventoryContainer ic) {
		ic.addAttribute(1,5);
		ic.addAttribute(4,3);
		ic.addAttribute(5,2);
	}
	
    public void renderMeHeld(WorldRenderer wr, Entity holder, InventoryContainer ic, boolean isdisplay) {

    	if (texturebig == null) {
    		texturebig = TextureMapper.getTexture("orespawnres/items/Chainsawtexture.png");
    	}
    	DangerZone.wr.loadtexture(texturebig);
    	if (ma == null) ma = new ModelChainsaw();
    	
    	MatrixStack.pushMatrix();
    	// Display and held poses share the x and y rotations and differ only in translation and
    	// the final z rotation (124 versus 78.7 degrees).
    	if (isdisplay) {
    		MatrixStack.translate(0.4f, -18.0f, -8.0f);
			MatrixStack.rotate(12.0f, 1f, 0f, 0f);
			MatrixStack.rotate(283.1f, 0f, 1f, 0f);
			MatrixStack.rotate(124.0f, 0f, 0f, 1f);
    	} else {
    		MatrixStack.translate(-2.1999998f, -18.9f, 0.1f);
			MatrixStack.rotate(12.0f, 1f, 0f, 0f);
			MatrixStack.rotate(283.1f, 0f, 1f, 0f);
			MatrixStack.rotate(78.7f, 0f, 0f, 1f);
    	}
    	// Sent after all transforms so the model renders with them; the pop below restores the
    	// caller's matrix.
    	MatrixStack.sendCurrentStack();
    	if (ma != null) ma.render();
		MatrixStack.popMatrix();
    }

    /**
     * Both block clicks go through doCutWood, which itself does nothing on the client; the right
     * click always reports handled.
     */
    public boolean rightClickOnBlock(Player holder, int dimension, int x, int y, int z, int side) {
		doCutWood(holder, holder.world, dimension, x,y,z);
		return true;
	}

	public void leftClickOnBlock(Player holder, int dimension, int x, int y, int z, int side) {
		doCutWood(holder, holder.world, dimension, x,y,z);
	}

	public boolean onLeftClick(Entity holder, Entity clickedon, InventoryContainer ic) {
		if (holder != null) {
			if (holder.world.isServer) {
				holder.world.playSound("OreSpawn:chainsawshort",holder.dimension,holder.posx,holder.posy,holder.posz,1.0f,1.0f);
				if (clickedon != null) {
					// The search is centred on the clicked entity, not the holder, so the swing
					// reaches whatever stands within 5 units of the target, the target included.
					List<Entity> nearby_list = DangerZone.server.entityManager.findEntitiesInRange(5.0f, clickedon.dimension, clickedon.posx, clickedon.posy, clickedon.posz);
					if (nearby_list != null && !nearby_list.isEmpty()) {
						Entity target = null;
						ListIterator<Entity> li = nearby_list.listIterator();
						while (li.hasNext()) {
							target = li.next();
							// The holder, dead entities and anything not an EntityLiving are
							// skipped.
							if (target instanceof EntityLiving && target != holder && !target.deadflag) {
								target.doAttackFrom(holder, 1, attackstrength);
							}
						}
					}
				}
			}
			// Checked on both sides, but only the server adds the attributes and flags the slot
			// changed through setVarInventoryChanged.
			if ( ic.attributes == null) {
				if (holder.world.isServer) {
					ic.addAttribute(1, 5);
					ic.addAttribute(4, 3);
					ic.addAttribute(5, 2);
					holder.setVarInventoryChanged(ic);
				}
			}
		}
		return true;
	}
	
	@Override
	public boolean onRightClick(Entity holder, Entity clickedon, InventoryContainer ic) {
		if (holder != null) {
			if (holder.world.isServer) {
				holder.world.playSound("OreSpawn:chainsawshort",holder.dimension,holder.posx,holder.posy,holder.posz,1.0f,1.0f);
			} else {
				// The client only runs DangerZone.long_rumble(150,6,900).
				DangerZone.long_rumble(150,6,900);
			}
			if ( ic.attributes == null) {
				if (holder.world.isServer) {
					ic.addAttribute(1, 5);
					ic.addAttribute(4, 3);
					ic.addAttribute(5, 2);
					holder.setVarInventoryChanged(ic);
				}
			}
		}
		// Returns false even though the click was handled here.
		return false;
	}

	/**
	 * Runs only on the client, only for a Player, and only when the selected hotbar slot holds an
	 * item with this item's ID; in VR nothing is emitted.
	 */
	public void inUseTick(Entity holder, InventoryContainer ic, int invindex) {
		if (holder instanceof Player) {
			Player p = (Player)holder;
			if (!p.world.isServer) {
				InventoryContainer ih = p.getHotbar(p.gethotbarindex());
				if (ih != null) {
					Item it = ih.getItem();
					if (it != null && it.itemID == itemID) {
						// 0, 1 and 2 pick sparkle, smoke and fire, one particle per call.
						int which =  p.world.rand.nextInt(3);
						Particle eb = null;
						
						// Particles start 0.75 units from the player along yaw - 30 degrees, 1
						// unit above the player's position.
						float useyaw = p.rotation_yaw - 30.0f;
						if (!DangerZone.isVR) {
							float dx = (float)(0.75 * Math.cos(Math.toRadians(useyaw)));
							float dz = (float)(0.75 * Math.sin(Math.toRadians(useyaw)));
							if (p != DangerZone.player ) {
								// other players: mirror the yaw so the sparks come from their saw
								useyaw += 20.0f;
								// Worked example: rotation_yaw 90 gives useyaw 60, then 80, then
								// 360 - (260 % 360) = 100 degrees.
								useyaw = 360.0f - ((useyaw + 180.0f) % 360.0f);
								dx = (float)(0.75 * Math.cos(Math.toRadians(useyaw)));
								dz = (float)(0.75 * Math.sin(Math.toRadians(useyaw)));
							}
							// Up to ±0.25 of random jitter on each horizontal axis.
							dx += (p.world.rand.nextFloat() - p.world.rand.nextFloat()) * 0.25f;
							dz += (p.world.rand.nextFloat() - p.world.rand.nextFloat()) * 0.25f;
						
							if (which == 0) eb = p.world.createParticleByName("DangerZone:ParticleSparkle",p.dimension,p.posx + dx,p.posy + 1.0,p.posz + dz);
							if (which == 1) eb = p.world.createParticleByName("DangerZone:ParticleSmoke",p.dimension,p.posx + dx,p.posy + 1.0,p.posz + dz);
							if (which == 2) eb = p.world.createParticleByName("DangerZone:ParticleFire",p.dimension,p.posx + dx,p.posy + 1.0,p.posz + dz);
							if (eb != null) {
								eb.motiony += 0.0f;
								// Drift reuses useyaw, adding 0.08 of that unit direction to the
								// particle's motion; lifetime is 5 to 9.
								dx = (float)Math.cos(Math.toRadians(useyaw));
								dz = (float)Math.sin(Math.toRadians(useyaw));
								eb.motionx += dx * 0.08f;
								eb.motionz += dz * 0.08f;
								eb.maxlifetime = 5 + p.world.rand.nextInt(5);
								p.world.spawnParticleInWorld(eb);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Does nothing off the server or when the start block is neither leaves nor wood. Otherwise it
	 * scans 11 by 16 by 11 = 1936 positions (x and z ±5, y from -5 up to +10, reaching higher
	 * above than below), replaces each leaves or wood block with id 0 through setblockWithPerm on
	 * the breaker's behalf, and calls Utils.doDropRand with that block's id.
	 */
	private void doCutWood(Entity breaker, World world, int dimension, int x, int y, int z) {
		if (!world.isServer) return;
		int bid = world.getblock(dimension,x,y,z);
		if (!Blocks.isLeaves(bid) && !Blocks.isWood(bid)) return;
		for (int i=-5;i<=5;i++) {
			for (int j=-5;j<=10;j++) {
				for (int k=-5;k<=5;k++) {
					bid = world.getblock(dimension,x+i,y+j,z+k);
					if (Blocks.isLeaves(bid) || Blocks.isWood(bid)) {
						world.setblockWithPerm(breaker,dimension,x+i,y+j,z+k,0);
						Utils.doDropRand(world, bid, 0, 3.0f, dimension, x+i,y+j,z+k);
					}
				}
			}
		}
	}
	
	/**
	 * Pulse of 2500 when a nonzero block id was hit, 1500 for an entity, and none when neither.
	 */
	public void vr_hit_something(Entity e , int bid) {
		if (bid != 0) { //block
			DangerZone.hit_pulse(2500);
		} else {
			if (e != null) { //entity
				DangerZone.hit_pulse(1500);
			}
		}
	}
}
