package com.jg.oldguns.client.model.itemmodel;

// A named rest transform (x, y, z, then rotations about x, y, z) and the offset an animation
// adds to it, in the same order.
public class JgModelPart {
	private final String name;
	private final float[] transform;
	/**
	 * The offsets start at zero. Animation writes them in place, and reset sets them back to zero.
	 */
	private final float[] offset = new float[6];
	
	public JgModelPart(String name, float x, float y, float z, float rx, float ry, float rz) {
		this.name = name;
		this.transform = new float[] {x, y, z, rx, ry, rz};
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * This returns the live array, so changes reach the part.
	 */
	public float[] getTransform() {
		return transform;
	}
	
	public float[] getOffset() {
		return offset;
	}
}
