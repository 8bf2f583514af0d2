/*
 * Checks OreSpawn creature models by rendering them against real entities and reading part angles
 * and pivots through reflection. part fetches a named field of the model's own class; watch swaps
 * that field for a Seen, which records pose, brightness and blending each time the model draws it.
 * Expected angles are worked out from the same cosine formulas the models follow, with the first
 * render argument as time, so each test fixes that time and checks the resulting angle. One test
 * opens a hidden GLFW window so real GL blending state can be queried.
 */
package OreSpawn.entities;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;

import OreSpawn.Host;

import dangerzone.DangerZone;
import dangerzone.entities.Entities;
import dangerzone.entities.Entity;
import dangerzone.entities.EntityLiving;
import dangerzone.rendering.MatrixStack;
import dangerzone.rendering.ModelBase;
import dangerzone.rendering.ModelRenderer;
import dangerzone.rendering.WorldRenderer;
import dangerzone.world.World;

public class ModelTest {
	static final float PI = (float) Math.PI;

	/** A part that notes its pose, the brightness and GL blending each time it is drawn. */
	static class Seen extends ModelRenderer {
		List<float[]> draws = new ArrayList<float[]>();
		/**
		 * Only when set is GL blending queried, because glIsEnabled needs a current GL context,
		 * which only the power-orb test creates.
		 */
		boolean gl;

		Seen(boolean gl) {
			super(null, 0, 0);
			this.gl = gl;
		}

		public void render(float scale) {
			draws.add(new float[] { rotationPointX, rotationPointZ, rotateAngleY, rotateAngleZ, DangerZone.wr.brightness,
					gl && GL11.glIsEnabled(GL11.GL_BLEND) ? 1 : 0 });
		}
	}

	/**
	 * getDeclaredField sees only fields declared on the model's own class, not inherited ones, and
	 * setAccessible is never called, so the field must be reachable from this package.
	 */
	static ModelRenderer part(ModelBase m, String name) throws Exception {
		Field f = m.getClass().getDeclaredField(name);
		return (ModelRenderer) f.get(m);
	}

	static Seen watch(ModelBase m, String name, boolean gl) throws Exception {
		Seen s = new Seen(gl);
		m.getClass().getDeclaredField(name).set(m, s);
		return s;
	}

	@Test
	public void everyCreatureFindsItsSkin() throws Exception {
		World w = Host.world(true);
		int skins = 0;
		for (Entities.Entry en : Entities.entities) {
			Entity e = w.createEntityByName(en.uniquename, 0, 0, 65, 0);
			if (!(e instanceof EntityLiving) || !en.uniquename.startsWith("OreSpawn:")) continue;
			try {
				// Only classes that declare getTexture themselves are counted; creatures that
				// inherit it are skipped.
				en.type.getDeclaredMethod("getTexture");
			} catch (NoSuchMethodException none) {
				continue;
			}
			skins++;
			if (e instanceof DargonHead) assertNull(((EntityLiving) e).getTexture());
			else assertNotNull(en.uniquename, ((EntityLiving) e).getTexture());
		}
		// Exactly 16 OreSpawn living classes declare their own getTexture.
		assertEquals(16, skins);
	}

	@Test
	public void batModelsBiteWhileAttackingAndFoldTheirWings() throws Exception {
		World w = Host.world(true);
		for (String kind : new String[] { "OreSpawn:Diamond Bat", "OreSpawn:Ding Bat", "OreSpawn:FatBat", "OreSpawn:FlatBat" }) {
			Entities.Entry en = Entities.find(kind);
			ModelBase m = en.model;
			assertEquals("Model" + en.type.getSimpleName(), m.getClass().getSimpleName());
			Entity e = w.createEntityByName(kind, 0, 0, 70, 0);
			ModelRenderer jaw = part(m, "jaw");
			for (boolean attacking : new boolean[] { false, true }) {
				e.setAttacking(attacking);
				m.render(e, 0, 1, 0, 0, 0, 0.0625f);
				// At time 0 the cosine is 1, so an attacking jaw opens to 0.52 + 0.13π, about
				// 0.928; at rest it holds 0.1.
				assertEquals(attacking ? 0.52f + PI * 0.13f : 0.1f, jaw.rotateAngleX, 1e-5);
				m.render(e, 10, 1, 0, 0, 0, 0.0625f);
				// Time 10 gives 186 degrees, so the jaw phase advances 18.6 degrees per time unit.
				assertEquals(attacking ? 0.52f + Math.cos(Math.toRadians(186)) * PI * 0.13f : 0.1f, jaw.rotateAngleX, 1e-5);
				if (kind.endsWith("Ding Bat")) {
					// Ding Bat ears swing at 14.6 degrees per unit with amplitude 0.13π while
					// attacking, and at 4.6 degrees per unit with 0.03π otherwise, both about a
					// rest of 0.873.
					float ear = attacking ? 0.873f + (float) Math.cos(Math.toRadians(146)) * PI * 0.13f : 0.873f + (float) Math.cos(Math.toRadians(46)) * PI * 0.03f;
					assertEquals(ear, part(m, "lear").rotateAngleX, 1e-5);
				}
			}
			// Wing beat after the render at time 10: cos(157°)·0.2π ≈ -0.578; segment i holds i
			// times this angle.
			float a = (float) Math.cos(Math.toRadians(10 * 15.7f)) * PI * 0.2f;
			for (int i = 1; i <= 3; i++) {
				ModelRenderer l = part(m, "lwing" + i), r = part(m, "rwing" + i);
				assertEquals(i * a, l.rotateAngleZ, 1e-5);
				assertEquals(-l.rotateAngleZ, r.rotateAngleZ, 1e-6);
				assertEquals(-l.rotationPointX, r.rotationPointX, 1e-5);
				assertEquals(l.rotationPointY, r.rotationPointY, 1e-5);
				if (i > 1) {
					ModelRenderer in = part(m, "lwing" + (i - 1));
					float len = i == 2 ? 11 : 20;
					// Each outer segment pivots at the tip of the one inside it: 11 units out from
					// segment 1 to 2, 20 from 2 to 3.
					assertEquals(in.rotationPointX + Math.cos(in.rotateAngleZ) * len, l.rotationPointX, 1e-4);
					assertEquals(in.rotationPointY + Math.sin(in.rotateAngleZ) * len, l.rotationPointY, 1e-4);
				}
			}
		}
	}

	/**
	 * side and rows give the expected pivot X and Z of the six leg draws: legs alternate sides,
	 * two per row. draws is the total draw count of the watched part, which may exceed six.
	 */
	private void ant(ModelBase m, String leg, String pincer, String antenna, float pinchrest, float antennarest, float[] side, float[] rows, int draws) throws Exception {
		Entity e = Host.world(true).createEntityByName("OreSpawn:RedAnt", 0, 0, 65, 0);
		Seen legs = watch(m, leg, false);
		m.render(e, 0, 0, 0, 0, 0, 0.0625f);
		assertEquals(draws, legs.draws.size());
		for (int i = 0; i < 6; i++) {
			float[] d = legs.draws.get(i);
			assertEquals(side[i % 2], d[0], 0);
			assertEquals(rows[i / 2], d[1], 0);
		}
		float standing = legs.draws.get(0)[2];
		legs.draws.clear();
		m.render(e, 3, 1, 0, 0, 0, 0.0625f);
		// Walking at time 3 must move the first leg's Y angle more than 0.05 from its standing
		// value.
		assertNotEquals(standing, legs.draws.get(0)[2], 0.05);
		for (boolean attacking : new boolean[] { false, true }) {
			e.setAttacking(attacking);
			m.render(e, 10, 1, 0, 0, 0, 0.0625f);
			// pinchrest is the pincer phase in degrees at time 10; the queen's lpincer swings
			// 0.15π and the other pincer 0.2π, about a rest of -0.1.
			float pinch = attacking ? (float) Math.cos(Math.toRadians(pinchrest)) * PI * (pincer.equals("lpincer") ? 0.15f : 0.2f) - 0.1f : -0.1f;
			assertEquals(pinch, part(m, pincer).rotateAngleY, 1e-5);
			// Antennae move at 7.5 degrees per unit with 0.13π while attacking and 1.5 degrees
			// with 0.05π otherwise, added to the model's own rest angle.
			float ant = (float) Math.cos(Math.toRadians(attacking ? 75 : 15)) * PI * (attacking ? 0.13f : 0.05f) + antennarest;
			assertEquals(ant, part(m, antenna).rotateAngleX, 1e-5);
		}
	}

	@Test
	public void antModelsWalkSixLegsFromOnePart() throws Exception {
		ModelAntQueen q = new ModelAntQueen();
		// The queen's rleg1 carries two connected parts, and it is drawn six times to give every
		// leg.
		assertEquals(2, part(q, "rleg1").connected.size());
		ant(q, "rleg1", "lpincer", "lant1", 85, 0, new float[] { 16, -16 }, new float[] { 66, 53, 40 }, 6);
		ant(new ModelBloodlustAnt(), "leg1", "lpinch1", "lant1", 95, -0.3316f, new float[] { 2, -2 }, new float[] { 0, -3, -6 }, 7);
		for (ModelBase m : new ModelBase[] { q, new ModelCicada() }) {
			// scaled is reset to ones so the reading after doScale shows only that model's Y
			// scale: 2 for the queen, 0.55 for the cicada.
			MatrixStack.scaled = new float[] { 1, 1, 1 };
			m.doScale(null);
			assertEquals(m == q ? 2 : 0.55f, MatrixStack.scaled[1], 1e-6);
		}
	}

	@Test
	public void cicadaBeatsItsWingsInFlightAndWalksOnTheGround() throws Exception {
		ModelCicada m = new ModelCicada();
		Entity e = Host.world(true).createEntityByName("OreSpawn:Firefly", 0, 0, 65, 0);
		m.render(e, 2, 1, 0, 0, 0, 0.0625f);
		// Flying wings beat 37 degrees per time unit with amplitude 0.25π; front and rear pairs
		// swing opposite ways.
		float beat = (float) Math.cos(Math.toRadians(74)) * PI * 0.25f;
		assertEquals(beat, part(m, "rfwing").rotateAngleZ, 1e-5);
		assertEquals(-beat, part(m, "lfwing").rotateAngleZ, 1e-5);
		assertEquals(-beat, part(m, "rrwing").rotateAngleZ, 1e-5);
		assertEquals(beat, part(m, "lrwing").rotateAngleZ, 1e-5);
		// In flight the legs hold still, ll3 staying at 0.47.
		assertEquals(0.47f, part(m, "ll3").rotateAngleX, 0);
		e.setFlying(false);
		m.render(e, 2, 1, 0, 0, 0, 0.0625f);
		// On the ground the legs step 27.6 degrees per unit with amplitude 0.35π, each added to
		// its own rest angle (0.47, 0, -0.29); the wings keep the last beat angle.
		float step = (float) Math.cos(Math.toRadians(55.2)) * PI * 0.35f;
		assertEquals(-step + 0.47f, part(m, "ll1").rotateAngleX, 1e-5);
		assertEquals(-step, part(m, "rl2").rotateAngleX, 1e-5);
		assertEquals(step - 0.29f, part(m, "rl3").rotateAngleX, 1e-5);
		assertEquals(beat, part(m, "rfwing").rotateAngleZ, 1e-5);
	}

	@Test
	public void fireflyLightsItsTailOnlyWhileBlinking() throws Exception {
		World w = Host.world(true);
		Firefly f = Host.spawn(w, "OreSpawn:Firefly", 0, 70, 0);
		ModelFirefly m = (ModelFirefly) Entities.find("OreSpawn:Firefly").model;
		Seen tail = watch(m, "TailLight", false);
		for (int i = 0; i < 200; i++) {
			f.update(1);
			m.render(f, i, 1, 0, 0, 0, 0.0625f);
			// Brightness is read as the tail is drawn: 1.0 while blinking, the default otherwise,
			// and it must be back to the default once the render ends.
			assertEquals(f.getBlink() ? 1.0f : WorldRenderer.DEFAULT_BRIGHTNESS, tail.draws.get(i)[4], 0);
			assertEquals(WorldRenderer.DEFAULT_BRIGHTNESS, DangerZone.wr.brightness, 0);
			// toRadians is scaled by 2.5 afterwards, so the wing phase runs 42.5 degrees per tick
			// about 1.11.
			assertEquals(1.11f + (float) Math.cos(Math.toRadians(i * 17.0f) * 2.5f) * PI * 0.35f, part(m, "wing_left").rotateAngleZ, 1e-4);
		}
		int lit = 0;
		for (float[] d : tail.draws) if (d[4] == 1.0f) lit++;
		// Between 21 and 179 lit frames out of 200 means the firefly both blinks and rests.
		assertTrue(lit > 20 && lit < 180);
	}

	@Test
	public void powerOrbDrawsWithRealGl() throws Exception {
		assertTrue(GLFW.glfwInit());
		GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
		// A 64×64 hidden window gives a current context, which GL.createCapabilities and the GL
		// queries below require.
		long window = GLFW.glfwCreateWindow(64, 64, "orb", 0, 0);
		assertNotEquals(0, window);
		try {
			GLFW.glfwMakeContextCurrent(window);
			GL.createCapabilities();
			Entity e = Host.world(false).createEntityByName("OreSpawn:RedAnt", 0, 65, 0, 0);
			ModelPowerOrb orb = new ModelPowerOrb();
			Seen[] spokes = { watch(orb, "Shape1", true), watch(orb, "Shape2", true), watch(orb, "Shape3", true) };
			orb.render(e, 0, 0, 0, 0, 0, 0.0625f);
			for (Seen s : spokes) {
				assertEquals(6, s.draws.size());
				for (int i = 0; i < 6; i++) {
					// Each spoke is drawn six times, turning π/3 (60 degrees) in Z per draw for a
					// full circle, at brightness 0.85 with blending on.
					assertEquals(i * PI / 3, s.draws.get(i)[3], 1e-5);
					assertEquals(0.85f, s.draws.get(i)[4], 0);
					assertEquals(1, s.draws.get(i)[5], 0);
				}
			}
			// After the render, blending must be off again and brightness back to its default.
			assertFalse(GL11.glIsEnabled(GL11.GL_BLEND));
			assertEquals(WorldRenderer.DEFAULT_BRIGHTNESS, DangerZone.wr.brightness, 0);
		} finally {
			// The window and GLFW are torn down even when an assertion fails, so later tests start
			// without a live context.
			GLFW.glfwDestroyWindow(window);
			GLFW.glfwTerminate();
		}
	}
}
