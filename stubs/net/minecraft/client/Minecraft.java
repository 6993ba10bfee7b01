// Stand-in, not Minecraft's class: only what is called.
// The integrated server's player (serverPlayer) shares the local player's inventory and level.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Minecraft {
	private static Minecraft instance;
	public final Options f_91066_ = new Options();
	public LocalPlayer f_91074_;
	public Level f_91073_;
	public Entity f_91076_;
	/**
	 * Minecraft itself has no such field.
	 */
	public ServerPlayer serverPlayer;
	private final ModelManager modelManager = new ModelManager();
	private final ItemRenderer itemRenderer = new ItemRenderer(modelManager);
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

	/**
	 * Takes no GameConfig, unlike Minecraft's constructor.
	 */
	public Minecraft() {
		instance = this;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	public ItemRenderer m_91291_() {
		return itemRenderer;
	}

	public EntityRenderDispatcher m_91290_() {
		return entityRenderDispatcher;
	}

	public ModelManager m_91304_() {
		return modelManager;
	}
}
