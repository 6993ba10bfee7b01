/*
 * Collects raw keyframes in frames and lets end() run build, which rebuilds the parent's tracks
 * from them with the current cycles. So setCycles must come before end(). Because frames is kept,
 * build can be rerun after a later setCycles.
 */
package com.jg.oldguns.client.animation;

import com.jg.oldguns.client.model.itemmodel.JgModelPart;

import java.util.ArrayList;
import java.util.List;

// The repeated part runs from the first flagged keyframe to the first keyframe after the last
// flagged one. build() plays it cycles + 1 times and moves the keyframes after it along.
public class RepetitiveAnimation extends Animation {
	private final List<KeyFrame> frames = new ArrayList<>();
	private int cycles;
	
	public RepetitiveAnimation(String name) {
		super(name);
	}
	
	@Override
	public RepetitiveAnimation translate(JgModelPart part, int tick, String easing, float x, float y, float z) {
		return translate(part, tick, easing, x, y, z, false);
	}
	
	@Override
	public RepetitiveAnimation rotate(JgModelPart part, int tick, String easing, float x, float y, float z) {
		return rotate(part, tick, easing, x, y, z, false);
	}
	
	public RepetitiveAnimation translate(JgModelPart part, int tick, String easing, float x, float y, float z, boolean flagged) {
		frames.add(new KeyFrame(part, false, tick, easing, new float[] {x, y, z}, flagged));
		return this;
	}
	
	public RepetitiveAnimation rotate(JgModelPart part, int tick, String easing, float x, float y, float z, boolean flagged) {
		frames.add(new KeyFrame(part, true, tick, easing, new float[] {x, y, z}, flagged));
		return this;
	}
	
	@Override
	public RepetitiveAnimation end() {
		build();
		return this;
	}
	
	public void setCycles(int cycles) {
		this.cycles = cycles;
	}
	
	public int getCycles() {
		return cycles;
	}
	
	public void build() {
		// Needs at least one flagged keyframe and one keyframe after the last flagged tick;
		// otherwise getAsInt throws NoSuchElementException.
		int first = frames.stream().filter(KeyFrame::flagged).mapToInt(KeyFrame::tick).min().getAsInt();
		int last = frames.stream().filter(KeyFrame::flagged).mapToInt(KeyFrame::tick).max().getAsInt();
		int next = frames.stream().mapToInt(KeyFrame::tick).filter(tick -> tick > last).min().getAsInt();
		int length = next - first;
		clear();
		// Example: flagged frames at 10 and 20, next frame at 30, so length is 20, with cycles 2.
		// A frame at 10 is added at 10, 30 and 50, a frame at 30 moves to 70, and a frame at 5
		// stays where it is.
		for(KeyFrame frame : frames) {
			if(frame.tick() < first) {
				add(frame);
			}else if(frame.tick() >= next) {
				add(frame.shifted(cycles * length));
			}else {
				for(int cycle = 0; cycle <= cycles; cycle++) {
					add(frame.shifted(cycle * length));
				}
			}
		}
		super.end();
	}
}
