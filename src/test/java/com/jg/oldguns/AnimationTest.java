/*
 * Unit tests that drive Animation, RepetitiveAnimation, a ThompsonModel's animator and
 * CooldownsHandler directly. They read a part's six offsets as the assertions index them: three
 * translations, then three rotations.
 */
package com.jg.oldguns;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jg.oldguns.client.animation.Animation;
import com.jg.oldguns.client.animation.RepetitiveAnimation;
import com.jg.oldguns.client.handler.handlers.CooldownsHandler;
import com.jg.oldguns.client.model.itemmodel.JgModelPart;
import com.jg.oldguns.client.model.itemmodel.guns.ThompsonModel;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.minecraft.world.item.Item;

// The rules the jobs rest on: keyframes, the animator, repeated cycles and cooldowns.
class AnimationTest {
	private final JgModelPart part = new JgModelPart("part", 1, 1, 1, 0, 0, 0);

	@Test
	void keyframesInterpolateWithTheLaterOnesEasing() {
		Animation animation = new Animation("a").translate(part, 0, "empty", 0, 0, 0).translate(part, 10, "easeInSine", 2, 0, 0).rotate(part, 10, "empty", 0, 0, 1).end();
		animation.animate(5);
		// Halfway from tick 0 to 10, the later key's easeInSine gives 1 - cos(π/4) ≈ 0.293 of the
		// way, so x ≈ 0.586. The rotation key at 10 has no earlier rotation key and, with empty
		// easing, reaches 0.5 from 0 at tick 5.
		assertEquals(2 * (1 - Math.cos(Math.PI / 4)), part.getOffset()[0], 1e-5);
		assertEquals(0.5f, part.getOffset()[5], 1e-5);
		// Past the last key the final values hold, and reset returns all six to 0.
		animation.animate(12);
		assertArrayEquals(new float[] {2, 0, 0, 0, 0, 1}, part.getOffset());
		animation.reset();
		assertArrayEquals(new float[6], part.getOffset());
	}

	@Test
	void animatorReachesEveryTickOnceThenEnds() {
		List<Float> ticks = new ArrayList<>();
		List<Animation> ended = new ArrayList<>();
		ThompsonModel model = new ThompsonModel(null) {
			@Override
			public void onAnimationTick(Animation anim, float prevTick, float tick) {
				ticks.add(tick);
			}

			@Override
			public void onAnimationEnd(Animation anim) {
				ended.add(anim);
			}
		};
		Animation look = model.getLookAnimAnimation(null);
		model.animator.setAnimation(look);
		model.animator.play();
		// The 200 updates outrun the 130-tick look, so the test also checks that updates after the
		// end report no more ticks.
		for(int i = 0; i < 200; i++) {
			model.animator.update();
		}
		assertEquals(IntStream.rangeClosed(1, 130).mapToObj(i -> (float) i).toList(), ticks);
		assertEquals(List.of(look), ended);
		assertNull(model.animator.getAnimation());
		assertArrayEquals(new float[6], model.getPart("rightarmgun").getOffset());
	}

	@Test
	void repTicksFallOncePerCycle() {
		ThompsonModel model = new ThompsonModel(null);
		// With 48, 55 and 2, ticks 48 and 103 = 48 + 55 count. Tick 158 = 48 + 2·55 does not, and
		// neither do 75 (between) or 47 (before).
		assertTrue(model.isRepTick(20, 48, 48, 55, 2) && model.isRepTick(20, 48, 103, 55, 2));
		assertFalse(model.isRepTick(20, 48, 158, 55, 2) || model.isRepTick(20, 48, 75, 55, 2) || model.isRepTick(20, 48, 47, 55, 2));
	}

	@Test
	void buildRepeatsTheFlaggedPartAndShiftsWhatFollows() {
		RepetitiveAnimation animation = new RepetitiveAnimation("r").translate(part, 0, "empty", 0, 0, 0).translate(part, 10, "empty", 1, 0, 0, true)
			.translate(part, 20, "empty", 2, 0, 0, true).translate(part, 30, "empty", 3, 0, 0).translate(part, 40, "empty", 0, 0, 0).end();
		assertEquals(40, animation.getDuration());
		animation.setCycles(2);
		// Ticks 10 to 60 read 1, 2, 1, 2, 1, 2, so the flagged span plays three times. Each added
		// cycle takes 20 ticks. The keys at 30 and 40 therefore move to 70 and 80, and the
		// duration becomes 40 + 2 × 20.
		animation.build();
		assertEquals(80, animation.getDuration());
		float[] expected = {0, 1, 2, 1, 2, 1, 2, 3, 0};
		for(int i = 0; i < expected.length; i++) {
			animation.animate(i * 10);
			assertEquals(expected[i], part.getOffset()[0], 1e-5, "tick " + i * 10);
		}
	}

	@Test
	void cooldownPercentFallsFromOneToZero() {
		CooldownsHandler cooldowns = new CooldownsHandler();
		Item gun = new Item(new Item.Properties());
		cooldowns.addCooldown(gun, 4);
		assertEquals(1, cooldowns.getCooldownPercent(gun, 0));
		assertTrue(cooldowns.tick().isEmpty());
		// After one tick and 0.5 into the next: (4 - 1 - 0.5) / 4 = 0.625.
		assertEquals(0.625f, cooldowns.getCooldownPercent(gun, 0.5f));
		cooldowns.tick();
		cooldowns.tick();
		// The fourth tick returns the gun as finished; the earlier ticks return nothing.
		assertEquals(List.of(gun), cooldowns.tick());
		assertEquals(0, cooldowns.getCooldownPercent(gun, 0));
	}
}
