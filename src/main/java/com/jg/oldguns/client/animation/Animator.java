/*
 * Drives one Animation at a time for a gun model, advancing it one tick per update. It reports the
 * start, each tick and the end to the model.
 */
package com.jg.oldguns.client.animation;

import com.jg.oldguns.client.model.itemmodel.AbstractGunModel;

// Plays one animation of a model, a whole tick per client tick.
public class Animator {
	private final AbstractGunModel model;
	private Animation animation;
	private int tick;
	
	public Animator(AbstractGunModel model) {
		this.model = model;
	}
	
	public void setAnimation(Animation animation) {
		if(this.animation != null) {
			this.animation.reset();
		}
		this.animation = animation;
		tick = 0;
	}
	
	public Animation getAnimation() {
		return animation;
	}
	
	public void play() {
		tick = 0;
		model.onAnimationStart(animation);
	}
	
	public void update() {
		if(animation == null) {
			return;
		}
		Animation current = animation;
		// Pre-increments, so the first update after play samples tick 1 and onAnimationTick gets 0
		// and 1.
		current.animate(++tick);
		model.onAnimationTick(current, tick - 1, tick);
		// onAnimationTick may have stopped it already.
		if(animation == current && tick >= current.getDuration()) {
			stop();
		}
	}
	
	public void stop() {
		if(animation != null) {
			Animation ended = animation;
			ended.reset();
			// Cleared before onAnimationEnd, so that callback can start a new animation without it
			// being nulled afterwards.
			animation = null;
			model.onAnimationEnd(ended);
		}
	}
}
