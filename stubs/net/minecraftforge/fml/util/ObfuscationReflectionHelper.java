// Stand-in, not Forge's class: only what is called.
package net.minecraftforge.fml.util;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
	public static <T, E> void setPrivateValue(Class<? super T> type, T instance, E value, String fieldName) {
		try {
			Field field = type.getDeclaredField(fieldName);
			field.setAccessible(true);
			field.set(instance, value);
		}catch(ReflectiveOperationException e) {
			// Throws plain RuntimeException here, unlike Forge.
			throw new RuntimeException(e);
		}
	}
}
