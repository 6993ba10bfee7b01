// Stand-in, not Minecraft's class: only what is called.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
	Axis f_252529_ = angle -> new Quaternionf().rotationX(angle);
	Axis f_252436_ = angle -> new Quaternionf().rotationY(angle);
	Axis f_252403_ = angle -> new Quaternionf().rotationZ(angle);

	Quaternionf m_252961_(float radians);
}
