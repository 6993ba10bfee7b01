// Stand-in, not Minecraft's class: only what is called.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
	public int f_35977_;

	public ItemStack m_8020_(int slot) {
		return f_35974_.get(slot);
	}

	public ItemStack m_36056_() {
		return f_35974_.get(f_35977_);
	}

	/**
	 * First empty slot only; Minecraft also merges into matching stacks.
	 */
	public boolean m_36054_(ItemStack stack) {
		for(int i = 0; i < f_35974_.size(); i++) {
			if(f_35974_.get(i).m_41619_()) {
				f_35974_.set(i, stack);
				return true;
			}
		}
		return false;
	}
}
