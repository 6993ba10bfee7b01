/*
 * Runs the client side of the guns. It owns one model per gun item, the shot cooldowns and the aim
 * and sprint progress, and each client tick it routes key presses to the held gun's model. Mod-bus
 * listeners register the key mappings, the extra models and a replacement player model. setup then
 * creates the instance that takes ticks and replaces main-hand rendering for guns. Other classes
 * reach it through INSTANCE, which is null until setup runs.
 */
package com.jg.oldguns.client.handler;

import com.jg.oldguns.client.animation.Animation;
import com.jg.oldguns.client.handler.handlers.CooldownsHandler;
import com.jg.oldguns.client.handler.handlers.ProgressHandler;
import com.jg.oldguns.client.model.itemmodel.AbstractGunModel;
import com.jg.oldguns.client.model.itemmodel.guns.ThompsonModel;
import com.jg.oldguns.client.model.itemmodel.guns.WinchesterModel1894Model;
import com.jg.oldguns.client.model.player.JgHumanoidModel;
import com.jg.oldguns.registries.ItemRegistries;
import com.jg.oldguns.utils.NBTUtils;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

// The static listeners go on the mod bus, the instance ones on the Forge bus.
public class ClientHandler {
	private static final String CATEGORY = "key.categories.oldguns";
	public static final KeyMapping RELOAD = new KeyMapping("key.oldguns.reload", 82, CATEGORY);
	public static final KeyMapping LOOK = new KeyMapping("key.oldguns.look", 76, CATEGORY);
	public static final KeyMapping KICKBACK = new KeyMapping("key.oldguns.kickback", 86, CATEGORY);
	public static final KeyMapping MAGOUT = new KeyMapping("key.oldguns.magout", 77, CATEGORY);
	/**
	 * These extra model locations are registered in registerModels, so RenderHelper.renderSpecial
	 * can fetch them by path.
	 */
	private static final String[] SPECIAL_MODELS = {"oldguns:special/thompson_hammer", "oldguns:special/winchester_model_1894_hammer",
		"oldguns:special/winchester_model_1894_bulletlever", "oldguns:special/winchester_model_1894_bulletloader", "oldguns:special/muzzle_flash"};
	
	public static ClientHandler INSTANCE;
	
	/**
	 * One model per gun item. tick and renderHand look up the held item here, and a missing entry
	 * means the item is not a gun.
	 */
	private final Map<Item, AbstractGunModel> models = new HashMap<>();
	private final CooldownsHandler cooldowns = new CooldownsHandler();
	private final ProgressHandler aim = new ProgressHandler();
	private final ProgressHandler sprint = new ProgressHandler();
	
	public ClientHandler() {
		addModel(ItemRegistries.THOMPSON.get(), new ThompsonModel(this));
		addModel(ItemRegistries.WINCHESTER.get(), new WinchesterModel1894Model(this));
	}
	
	private void addModel(Item gun, AbstractGunModel model) {
		model.setGun(gun);
		models.put(gun, model);
	}
	
	@SubscribeEvent
	public static void setup(FMLClientSetupEvent event) {
		INSTANCE = new ClientHandler();
		MinecraftForge.EVENT_BUS.register(INSTANCE);
	}
	
	@SubscribeEvent
	public static void registerKeys(RegisterKeyMappingsEvent event) {
		event.register(RELOAD);
		event.register(LOOK);
		event.register(KICKBACK);
		event.register(MAGOUT);
	}
	
	@SubscribeEvent
	public static void registerModels(ModelEvent.RegisterAdditional event) {
		for(String model : SPECIAL_MODELS) {
			event.register(new ResourceLocation(model));
		}
	}
	
	@SubscribeEvent
	public static void addLayers(EntityRenderersEvent.AddLayers event) {
		for(String skin : new String[] {"default", "slim"}) {
			boolean slim = skin.equals("slim");
			// Builds the gun-aware player model for the default and slim skins. It then swaps that
			// model into the skin renderer's private model field by reflection, so
			// JgHumanoidModel's pose code runs whenever players are drawn.
			JgHumanoidModel<LocalPlayer> model = new JgHumanoidModel<>(event.getEntityModels().m_171103_(slim ? ModelLayers.f_171166_ : ModelLayers.f_171162_), slim);
			ObfuscationReflectionHelper.setPrivateValue(LivingEntityRenderer.class, event.getSkin(skin), model, "f_115290_");
		}
	}
	
	@SubscribeEvent
	public void tick(TickEvent.ClientTickEvent event) {
		Minecraft mc = Minecraft.m_91087_();
		LocalPlayer player = mc.f_91074_;
		// Runs once per tick, in the END phase, and only while a local player exists.
		if(event.phase != TickEvent.Phase.END || player == null) {
			return;
		}
		// Cooldowns count down for every gun, held or not. models.get(item) assumes every item
		// with a cooldown has a model.
		for(Item item : cooldowns.tick()) {
			models.get(item).cooldownFinished(player);
		}
		ItemStack stack = player.m_21205_();
		AbstractGunModel held = models.get(stack.m_41720_());
		Options options = mc.f_91066_;
		// Every model is updated, so a gun that is no longer held or aimed falls back by 0.2 a
		// tick. Starting from 0, holding aim reaches 1 after five ticks.
		models.forEach((item, model) -> {
			aim.update(item, model == held && options.f_92095_.m_90857_() && model.canAim(player));
			sprint.update(item, model == held && player.m_20142_());
		});
		// Clicks are taken every tick, so none is kept for when an animation ends.
		boolean reload = RELOAD.m_90859_(), look = LOOK.m_90859_(), kickback = KICKBACK.m_90859_(), magOut = MAGOUT.m_90859_();
		// Clicks are read before this check, so presses made while no gun is held are dropped.
		if(held == null) {
			return;
		}
		held.tick();
		// Actions start only when no animation plays, and at most one per tick, in this order:
		// reload, look, kickback, mag out. Mag out also needs a mag path on the stack and a
		// mag-out animation.
		if(held.animationIsNull()) {
			if(reload && held.canReload(player)) {
				held.reload(player);
			}else if(look) {
				play(held, held.getLookAnimAnimation(player));
			}else if(kickback) {
				play(held, held.getKickbackAnimAnimation(player));
			}else if(magOut && !NBTUtils.getMagPath(stack).equals("") && held.getMagOutAnimation(player) != null) {
				play(held, held.getMagOutAnimation(player));
			}
		}
		// Shooting is tested every tick regardless of animation, and each model's canShoot
		// decides.
		if(options.f_92096_.m_90857_() && held.canShoot(player)) {
			held.shoot(player);
		}
	}
	
	/**
	 * setAnimation resets the previous animation's offsets and restarts the tick, then play lets
	 * the model react to the start.
	 */
	private static void play(AbstractGunModel model, Animation animation) {
		model.animator.setAnimation(animation);
		model.animator.play();
	}
	
	@SubscribeEvent
	public void renderHand(RenderHandEvent event) {
		LocalPlayer player = Minecraft.m_91087_().f_91074_;
		ItemStack stack = player.m_21205_();
		AbstractGunModel model = models.get(stack.m_41720_());
		// Only the main hand is replaced, and only when its item has a gun model. The off hand
		// keeps vanilla rendering.
		if(event.getHand() == InteractionHand.MAIN_HAND && model != null) {
			event.setCanceled(true);
			// The hand is rendered with the game's main buffer source.
			MultiBufferSource.BufferSource impl = (MultiBufferSource.BufferSource) event.getMultiBufferSource();
			model.render(player, stack, event.getMultiBufferSource(), impl, event.getPoseStack(), event.getPackedLight());
		}
	}
	
	public AbstractGunModel getModel(Item item) {
		return models.get(item);
	}
	
	public CooldownsHandler getCooldownsHandler() {
		return cooldowns;
	}
	
	public ProgressHandler getAimHandler() {
		return aim;
	}
	
	public ProgressHandler getSprintHandler() {
		return sprint;
	}
	
	// The mod has one render mode.
	public boolean shouldRenderDefault() {
		return true;
	}
}
