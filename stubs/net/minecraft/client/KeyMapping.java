// Stand-in, not Minecraft's class: only what is called.
package net.minecraft.client;

public class KeyMapping {
	public final String name;
	public int clickCount;
	private boolean down;

	/**
	 * Key code and category are ignored here, unlike in Minecraft's KeyMapping.
	 */
	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
	}

	public boolean m_90857_() {
		return down;
	}

	public boolean m_90859_() {
		if(clickCount == 0) {
			return false;
		}
		clickCount--;
		return true;
	}

	public void m_7249_(boolean down) {
		this.down = down;
	}
}
