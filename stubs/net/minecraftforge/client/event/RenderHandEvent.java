// Stand-in, not Forge's class: only what is called.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.eventbus.api.Event;

public class RenderHandEvent extends Event {
	private final InteractionHand hand;
	private final PoseStack poseStack;
	private final MultiBufferSource buffer;
	private final int light;

	public RenderHandEvent(InteractionHand hand, PoseStack poseStack, MultiBufferSource buffer, int light) {
		this.hand = hand;
		this.poseStack = poseStack;
		this.buffer = buffer;
		this.light = light;
	}

	public InteractionHand getHand() {
		return hand;
	}

	public PoseStack getPoseStack() {
		return poseStack;
	}

	public MultiBufferSource getMultiBufferSource() {
		return buffer;
	}

	public int getPackedLight() {
		return light;
	}
}
