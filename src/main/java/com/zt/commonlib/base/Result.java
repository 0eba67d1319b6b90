/*
 * Describes an outcome: success flag, code, non-null message and result value.
 */
package com.zt.commonlib.base;

import org.jetbrains.annotations.NotNull;

public interface Result<T> {
	boolean isSuccess();

	int getCode();

	@NotNull
	String getMessage();

	T result();
}
