/*
 * Groups keyframes into tracks and, when sampled, writes the interpolated values into each part's
 * shared offset array. end() must sort the tracks before animate is called, because sampling walks
 * each track in order. Animator calls animate with its tick, and calls reset when the animation
 * stops or is replaced.
 */
package com.jg.oldguns.client.animation;

import com.jg.oldguns.client.handler.handlers.EasingHandler;
import com.jg.oldguns.client.model.itemmodel.JgModelPart;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Keyframes give each part's offset from rest. A part's translation and its rotation are two
// tracks, each interpolated between its keyframes and shaped by the later keyframe's easing.
public class Animation {
	protected record KeyFrame(JgModelPart part, boolean rotation, int tick, String easing, float[] value, boolean flagged) {
		KeyFrame shifted(int ticks) {
			return new KeyFrame(part, rotation, tick + ticks, easing, value, flagged);
		}
	}
	
	private final String name;
	/**
	 * Keyed by part name followed by true or false, so a part named slide gets slidefalse for
	 * translation and slidetrue for rotation.
	 */
	private final Map<String, List<KeyFrame>> tracks = new LinkedHashMap<>();
	/**
	 * Holds the largest keyframe tick added, and Animator stops once its tick reaches it.
	 */
	private int duration;
	
	public Animation(String name) {
		this.name = name;
	}
	
	public Animation translate(JgModelPart part, int tick, String easing, float x, float y, float z) {
		return add(new KeyFrame(part, false, tick, easing, new float[] {x, y, z}, false));
	}
	
	public Animation rotate(JgModelPart part, int tick, String easing, float x, float y, float z) {
		return add(new KeyFrame(part, true, tick, easing, new float[] {x, y, z}, false));
	}
	
	protected Animation add(KeyFrame frame) {
		tracks.computeIfAbsent(frame.part().getName() + frame.rotation(), key -> new ArrayList<>()).add(frame);
		duration = Math.max(duration, frame.tick());
		return this;
	}
	
	protected void clear() {
		tracks.clear();
		duration = 0;
	}
	
	public Animation end() {
		tracks.values().forEach(track -> track.sort(Comparator.comparingInt(KeyFrame::tick)));
		return this;
	}
	
	public int getDuration() {
		return duration;
	}
	
	public void animate(float tick) {
		for(List<KeyFrame> track : tracks.values()) {
			KeyFrame prev = null, next = null;
			for(KeyFrame frame : track) {
				// Stops at the first keyframe past tick, so prev is the last one at or before it.
				// Example: with keyframes at 0 and 10, tick 4 gives progress 0.4, shaped by the
				// easing of the frame at 10.
				if(frame.tick() > tick) {
					next = frame;
					break;
				}
				prev = frame;
			}
			// Before the first keyframe a track starts from rest (zeros) at tick 0. After the last
			// keyframe it holds that keyframe's value.
			float[] from = prev == null ? new float[3] : prev.value();
			if(next == null) {
				apply(track, from, from, 0);
			}else {
				float start = prev == null ? 0 : prev.tick();
				// An easing name missing from EasingHandler yields null here, and the call throws.
				apply(track, from, next.value(), EasingHandler.INSTANCE.getEasing(next.easing()).get((tick - start) / (next.tick() - start)));
			}
		}
	}
	
	public void reset() {
		float[] rest = new float[3];
		tracks.values().forEach(track -> apply(track, rest, rest, 0));
	}
	
	private static void apply(List<KeyFrame> track, float[] from, float[] to, float progress) {
		// Slots 0 to 2 take translation and slots 3 to 5 take rotation, as chosen by the track's
		// first keyframe.
		float[] offset = track.get(0).part().getOffset();
		int start = track.get(0).rotation() ? 3 : 0;
		for(int i = 0; i < 3; i++) {
			offset[start + i] = from[i] + (to[i] - from[i]) * progress;
		}
	}
	
	@Override
	public String toString() {
		return name;
	}
}
