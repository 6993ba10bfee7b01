// Stand-in, not Minecraft's class: only what is called.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
	class BufferSource implements MultiBufferSource {
	}
}
