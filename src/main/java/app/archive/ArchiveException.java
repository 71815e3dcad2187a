package app.archive;

import cn.hutool.core.text.CharSequenceUtil;

import cn.hutool.core.exceptions.ExceptionUtil;

/**
 * 打包异常
 *
 */
public class ArchiveException extends RuntimeException {

	/**
	 * Fixed so the serialized form stays compatible across builds.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 构造
	 *
	 * @param e 被包装的异常
	 */
	public ArchiveException(Throwable e) {
		// The message is derived from the wrapped exception; the exception itself is kept as
		// cause.
		super(ExceptionUtil.getMessage(e), e);
	}

	/**
	 * 构造
	 *
	 * @param message 消息
	 */
	public ArchiveException(String message) {
		super(message);
	}

	/**
	 * 构造
	 *
	 * @param messageTemplate 消息模板
	 * @param params          参数
	 */
	public ArchiveException(String messageTemplate, Object... params) {
		// A call with a single String binds to the message constructor, and (String, Throwable)
		// binds to the cause constructor, not to this varargs one.
		super(CharSequenceUtil.format(messageTemplate, params));
	}

	/**
	 * 构造
	 *
	 * @param message 消息
	 * @param cause   被包装的异常
	 */
	public ArchiveException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * 构造
	 *
	 * @param message            消息
	 * @param cause              错误
	 * @param enableSuppression  是否启用抑制
	 * @param writableStackTrace 是否写入栈追踪
	 */
	public ArchiveException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	/**
	 * 构造
	 *
	 * @param throwable       {@link Throwable}
	 * @param messageTemplate 消息模板
	 * @param params          参数
	 */
	public ArchiveException(Throwable throwable, String messageTemplate, Object... params) {
		super(CharSequenceUtil.format(messageTemplate, params), throwable);
	}
}
