
// Backed by a heap buffer; flip() turns it from writing to reading.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
	/**
	 * Fixed 64 KiB; overflow throws, unlike Minecraft's growable buffer.
	 */
	private final ByteBuffer buffer = ByteBuffer.allocate(1 << 16);

	public void flip() {
		buffer.flip();
	}

	public FriendlyByteBuf writeInt(int value) {
		buffer.putInt(value);
		return this;
	}

	public int readInt() {
		return buffer.getInt();
	}

	public FriendlyByteBuf writeFloat(float value) {
		buffer.putFloat(value);
		return this;
	}

	public float readFloat() {
		return buffer.getFloat();
	}

	/**
	 * Lengths and entries are four-byte ints here and in strings; Minecraft writes VarInts.
	 */
	public FriendlyByteBuf m_130089_(int[] values) {
		writeInt(values.length);
		for(int value : values) {
			writeInt(value);
		}
		return this;
	}

	public int[] m_130100_() {
		int[] values = new int[readInt()];
		for(int i = 0; i < values.length; i++) {
			values[i] = readInt();
		}
		return values;
	}

	public FriendlyByteBuf m_130070_(String value) {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		writeInt(bytes.length);
		buffer.put(bytes);
		return this;
	}

	public String m_130277_() {
		byte[] bytes = new byte[readInt()];
		buffer.get(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	public FriendlyByteBuf m_130085_(ResourceLocation location) {
		return m_130070_(location.toString());
	}

	public ResourceLocation m_130281_() {
		return new ResourceLocation(m_130277_());
	}
}
