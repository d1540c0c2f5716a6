/*
 * Hands out int ids from one shared atomic counter starting at zero, so the first id is 1.
 */
package app.capo;

import app.api.annotations.Internal;

import java.util.concurrent.atomic.AtomicInteger;

@Internal
class IdGenerator {
	
	private static final IdGenerator INSTANCE = new IdGenerator(0);
	
	public static final int NULL_ID = 0;
	
	public static int nextId() {
		return INSTANCE.nextValue();
	}
	
	private final AtomicInteger counter;
	
	public IdGenerator(int startValue) {
		counter = new AtomicInteger(startValue);
	}
	
	public int nextValue() {
		int value;
		// Retries when the counter wraps around to zero, so NULL_ID is never returned.
		do {
			value = counter.incrementAndGet();
		} while (value == NULL_ID);
		return value;
	}

}
