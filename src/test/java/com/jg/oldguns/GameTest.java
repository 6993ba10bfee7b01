/*
 * End-to-end tests that type lines into the example host and check its printed sound, status and
 * draw lines. Tick numbers count from the Game's start, so each sound tick is the sum of all
 * earlier ticks in that Game.
 */
package com.jg.oldguns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.Game;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

// Each job as a player runs it, through the example host.
class GameTest {
	private static final String THOMPSON = "give oldguns:thompson";
	private static final String WINCHESTER = "give oldguns:winchester_model_1894";
	private static final Pattern NUMBER = Pattern.compile("-?\\d+\\.\\d+");

	// The largest difference between the numbers that two outputs print in the same places.
	private static double maxDiff(String a, String b) {
		// Both outputs must print the same count of decimals, paired in order: "1.00 2.50" against
		// "1.10 2.00" gives 0.5.
		Matcher ma = NUMBER.matcher(a), mb = NUMBER.matcher(b);
		double max = 0;
		while(ma.find()) {
			assertTrue(mb.find());
			max = Math.max(max, Math.abs(Double.parseDouble(ma.group()) - Double.parseDouble(mb.group())));
		}
		assertFalse(mb.find());
		return max;
	}

	private static int count(String text, String part) {
		// The -1 limit keeps trailing empty parts, so a match at the very end still counts: "a,b,"
		// split on "," gives 3 parts, so 2.
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	@Test
	void bootCreatesBothGunModelsAndRendersThem() {
		Game game = new Game();
		String thompson = game.run(THOMPSON, "render");
		assertEquals(List.of("right arm", "left arm", "oldguns:item/thompson", "oldguns:special/thompson_hammer"),
			thompson.lines().filter(line -> line.startsWith("draw")).map(line -> line.replaceAll("draw (.*) at .*", "$1")).toList());
		assertTrue(thompson.endsWith("push and pop balanced\n"));
		String winchester = game.run(WINCHESTER, "select 1", "render");
		for(String part : new String[] {"arm", "item/winchester_model_1894", "_hammer", "_bulletlever", "_bulletloader"}) {
			assertTrue(winchester.contains(part), part);
		}
		assertFalse(winchester.contains("missing"));
		// Slot 2 is empty, so the hand event goes uncancelled and the host draws the vanilla hand.
		assertTrue(game.run("select 2", "render").contains("draw vanilla hand"));
	}

	@Test
	void meleeHitHurtsTheTargetOnce() {
		// The held and slot lines are stripped, leaving only the swing tick and the health. A
		// Thompson hit takes 20 to 15 and a Winchester hit takes 20 to 13. With no target the
		// swing still sounds.
		assertEquals("sound oldguns:swing at tick 33\ntarget health 15.0\n", new Game().run(THOMPSON, "target 20", "press kickback", "tick 70", "status").replaceAll("(?m)^(held|slot).*\n", ""));
		assertTrue(new Game().run(WINCHESTER, "target 20", "press kickback", "tick 70", "status").contains("target health 13.0"));
		assertEquals("sound oldguns:swing at tick 33\n", new Game().run(THOMPSON, "press kickback", "tick 70"));
	}

	@Test
	void lookPlaysToItsEndAndReturnsToRest() {
		Game game = new Game();
		String rest = game.run(THOMPSON, "render");
		assertTrue(maxDiff(rest, game.run("press look", "tick 30", "render")) > 0.3);
		game.run("press look", "tick 101");
		// 30 + 101 = 131 ticks pass the 130 that the look runs in AnimationTest. 101 alone would
		// not, so this passes only if the second press does not start the look over.
		assertTrue(maxDiff(rest, game.run("render")) < 0.02);
	}

	@Test
	void shootingUsesRoundsKeepsTheCooldownAndHurts() {
		Game game = new Game();
		game.run(THOMPSON, "give oldguns:thompson_mag", "target 100", "press reload", "tick 125");
		// Holding attack for 10 ticks leaves 25 of 30 rounds and takes 20 health: 5 shots of 4.
		String shots = game.run("press attack", "tick 10", "release attack", "status");
		assertTrue(shots.contains("held oldguns:thompson x1 {bullets=25"), shots);
		assertTrue(shots.contains("target health 80.0"));
		assertTrue(game.run("press attack", "tick 1", "release attack", "render").contains("muzzle_flash"));
		assertFalse(game.run("tick 3", "render").contains("muzzle_flash"));

		Game empty = new Game();
		assertTrue(empty.run(THOMPSON, "target 100", "press attack", "tick 5", "status").contains("target health 100.0"));
		String creative = empty.run("creative on", "tick 4", "status");
		// Creative fires without rounds and writes no tag, as the bare "x1" shows. Four ticks with
		// attack still held give 2 shots, taking 100 to 92.
		assertTrue(creative.contains("target health 92.0") && creative.contains("held oldguns:thompson x1\n"), creative);
	}

	@Test
	void winchesterCyclesItsLeverAfterTheCooldown() {
		Game game = new Game();
		game.run(WINCHESTER, "creative on", "target 100", "press attack");
		assertEquals("sound oldguns:winchester_bolt_forward at tick 12\nsound oldguns:winchester_bolt_back at tick 25\n", game.run("tick 34"));
		assertTrue(game.run("status").contains("target health 90.0"));
	}

	@Test
	void aimAndSprintBlendTheirParts() {
		Game game = new Game();
		String rest = game.run(WINCHESTER, "give oldguns:big_bullet 8", "render");
		assertTrue(maxDiff(rest, game.run("sprint on", "tick 5", "render")) > 0.3);
		game.run("sprint off", "tick 5", "press use", "press reload", "tick 5");
		assertTrue(maxDiff(rest, game.run("render")) < 0.3);
		String aimed = game.run("tick 600", "render");
		assertTrue(maxDiff(rest, aimed) > 0.3);
		game.run("creative on", "press attack", "tick 6", "release attack", "tick 5");
		assertTrue(maxDiff(aimed, game.run("render")) < 0.4);
	}

	@Test
	void thompsonReloadsWithAndWithoutAMag() {
		Game game = new Game();
		assertEquals("", game.run(THOMPSON, "press reload", "tick 125"));
		// The empty-gun reload ran through ticks 0 to 124, so this one starts at 125: mag in at
		// +52, cocking at +83.
		assertEquals("sound oldguns:thompson_mag_in at tick 177\nsound oldguns:thompson_cocking at tick 208\n", game.run("give oldguns:thompson_mag 2", "press reload", "tick 125"));
		String loaded = game.run("status", "render");
		assertTrue(loaded.contains("held oldguns:thompson x1 {bullets=30, magPath=oldguns:thompson_mag}") && loaded.contains("slot 1 oldguns:thompson_mag x1\n"), loaded);
		assertTrue(loaded.contains("draw oldguns:item/thompson_mag"));

		game.run("press attack", "tick 3", "release attack");
		// Three ticks of fire use 2 rounds. The reload starts at tick 253 and swaps mags with
		// sounds at +13, +62 and +93.
		assertEquals("sound oldguns:thompson_mag_out at tick 266\nsound oldguns:thompson_mag_in at tick 315\nsound oldguns:thompson_cocking at tick 346\n", game.run("press reload", "tick 130"));
		String swapped = game.run("status");
		assertTrue(swapped.contains("{bullets=30, magPath=oldguns:thompson_mag}") && swapped.contains("slot 1 oldguns:thompson_mag x1 {bullets=28}"), swapped);
	}

	@Test
	void magOutGivesTheMagBackWithItsRounds() {
		Game game = new Game();
		game.run(THOMPSON, "give oldguns:thompson_mag", "press reload", "tick 125", "press attack", "tick 1", "release attack");
		// The magout starts at tick 126, after 125 ticks of reload and 1 of fire, so its sound
		// comes at +14.
		assertEquals("sound oldguns:thompson_mag_out at tick 140\n", game.run("press magout", "tick 40"));
		String out = game.run("status", "press magout", "tick 40", "render");
		// The first magout empties the gun and returns the mag with 29 rounds. The second, with
		// nothing loaded, plays no sound.
		assertTrue(out.contains("held oldguns:thompson x1 {bullets=0, magPath=}") && out.contains("thompson_mag x1 {bullets=29}"), out);
		assertFalse(out.contains("sound") || out.contains("item/thompson_mag"));
	}

	@Test
	void winchesterLoadsAShellPerCycleAndRefusesWhatItCannotFill() {
		Game game = new Game();
		// With 7 shells, reload does nothing. With 8, it plays one insert sound per shell, then
		// the lever, and uses every shell. After that, a full gun refuses 8 more.
		assertEquals("", game.run(WINCHESTER, "give oldguns:big_bullet 7", "press reload", "tick 5"));
		String reload = game.run("give oldguns:big_bullet", "press reload", "tick 505");
		assertEquals(8, count(reload, "winchester_insert_shell"));
		assertTrue(reload.endsWith("winchester_bolt_forward at tick 477\nsound oldguns:winchester_bolt_back at tick 492\n"), reload);
		assertFalse(game.run("status").contains("big_bullet"));
		assertEquals("", game.run("give oldguns:big_bullet 8", "press reload", "tick 5"));

		Game early = new Game();
		early.run(WINCHESTER, "give oldguns:big_bullet 8", "press reload", "tick 60");
		// Emptying slot 1, the shells, at tick 60 lets the shell already under way finish at 103,
		// and loading stops there with 1 round.
		Minecraft.m_91087_().f_91074_.m_150109_().f_35974_.set(1, ItemStack.EMPTY);
		assertEquals("sound oldguns:winchester_insert_shell at tick 103\n", early.run("tick 500"));
		assertTrue(early.run("status").contains("{bullets=1, magPath=}"));
	}

	@Test
	void heldGunRaisesBothArms() {
		Game game = new Game();
		// The Thompson raises both arms to -π/2 ≈ -1.57 with yaws of -0.30 and 0.60. The empty
		// slot leaves both arms at rest.
		assertEquals("right arm (-1.57, -0.30, 0.00), left arm (-1.57, 0.60, 0.00)\n", game.run(THOMPSON, "pose"));
		assertEquals("right arm (0.00, 0.00, 0.00), left arm (0.00, 0.00, 0.00)\n", game.run("select 1", "pose"));
	}
}
