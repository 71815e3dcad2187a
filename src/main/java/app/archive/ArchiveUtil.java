package app.archive;

import cn.hutool.core.io.IoUtil;
import cn.hutool.core.text.CharSequenceUtil;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.commons.compress.compressors.CompressorException;
import org.apache.commons.compress.compressors.CompressorInputStream;
import org.apache.commons.compress.compressors.CompressorOutputStream;
import org.apache.commons.compress.compressors.CompressorStreamFactory;

import cn.hutool.extra.compress.archiver.Archiver;
import cn.hutool.extra.compress.archiver.SevenZArchiver;
import cn.hutool.extra.compress.archiver.StreamArchiver;

import cn.hutool.extra.compress.extractor.Extractor;
import cn.hutool.extra.compress.extractor.SevenZExtractor;
import cn.hutool.extra.compress.extractor.StreamExtractor;

/**
 * Archive打包/解包工具类封装<br>
 * 此类只是做简单的封装
 *
 */
public class ArchiveUtil {

	/**
	 * 创建{@link Archiver}，用于对文件进行归档
	 *
	 * @param charset      编码
	 * @param archiverName 归档类型，e.g. “zip”或“tar”
	 * @param file         文件
	 * @return {@link Archiver}
	 */
	public static Archiver createWriterFile(Charset charset, String archiverName, File file) {
		// Case-insensitive, so "7Z" also selects the 7z writer; every other name goes to
		// StreamArchiver.
		if ("7z".equalsIgnoreCase(archiverName)) {
			return new SevenZArchiver(file);
		}
		return StreamArchiver.create(charset, archiverName, file);
	}

	/**
	 * 创建{@link Archiver}，用于对流进行归档
	 *
	 * @param charset      编码
	 * @param archiverName 归档类型，e.g. “zip”或“tar”
	 * @param out          归档输出的流
	 * @return {@link Archiver}
	 */
	public static Archiver createWriterStream(Charset charset, String archiverName, OutputStream out) {
		if ("7z".equalsIgnoreCase(archiverName)) {
			return new SevenZArchiver(out);
		}
		return StreamArchiver.create(charset, archiverName, out);
	}

	/**
	 * 通过文件创建{@link Extractor}，可读取压缩包中的信息或读取其中的文件内容<br>
	 *
	 * @param charset 编码
	 * @param archive 压缩包文件
	 * @return {@link Extractor}
	 */
	public static Extractor openReaderFile(Charset charset, File archive) {
		// A null format never matches "7z", so the stream reader is always used here.
		return openArchiveFile(charset, null, archive);
	}

	/**
	 * 通过流创建{@link Extractor}，可读取压缩包中的信息或读取其中的文件内容
	 *
	 * @param charset 编码
	 * @param in      压缩文件流
	 * @return {@link Extractor}
	 */
	public static Extractor openReaderStream(Charset charset, InputStream in) {
		// The format is null, so the 7z branch is never taken and the stream reader is always
		// used.
		return openArchiveStream(charset, null, in);
	}

	/**
	 * 读取或解压缩文件
	 *
	 * @param charset 编码
	 * @param format  文件格式，为“7z”时使用7z读取
	 * @param archive 压缩包文件
	 * @return {@link Extractor}
	 */
	public static Extractor openArchiveFile(Charset charset, String format, File archive) {
		// equalsIgnoreCase returns false for null, so a null format falls through to the stream
		// reader.
		if ("7z".equalsIgnoreCase(format)) {
			return new SevenZExtractor(archive);
		}
		try {
			return new StreamExtractor(charset, format, archive);
		} catch (ArchiveException e) {
			e.getCause();
			throw e;
		}
	}

	/**
	 * 读取或解压缩流
	 *
	 * @param charset 编码
	 * @param format  文件格式，为“7z”时使用7z读取
	 * @param in      压缩文件流
	 * @return {@link Extractor}
	 */
	public static Extractor openArchiveStream(Charset charset, String format, InputStream in) {
		if ("7z".equalsIgnoreCase(format)) {
			return new SevenZExtractor(in);
		}
		try {
			return new StreamExtractor(charset, format, in);
		} catch (ArchiveException e) {
			e.getCause();
			throw e;
		}
	}

	/**
	 * 读取压缩流
	 *
	 * @param name 压缩格式名称，为空时自动检测
	 * @param in   压缩文件流
	 * @return 压缩文件流
	 */
	public static CompressorInputStream openCompressorInput(String name, InputStream in) {
		in = IoUtil.toBuffered(in);
		// detect peeks at the signature with mark and reset, and rejects a stream without mark
		// support with IllegalArgumentException.
		try {
			// When this check on name passes, the format is taken from the stream's signature
			// instead.
			if (CharSequenceUtil.isBlank(name)) {
				name = CompressorStreamFactory.detect(in);
			}
			CompressorStreamFactory compressorFactory = new CompressorStreamFactory();
			return compressorFactory.createCompressorInputStream(name, in);
		} catch (CompressorException e) {
			// The checked CompressorException is rethrown unchecked, with the original kept as
			// cause.
			throw new ArchiveException(e);
		}
	}

	/**
	 * 创建压缩输出流
	 *
	 * @param out          输出压缩文件的流
	 * @param archiverType 压缩格式，e.g. “gz”或“bzip2”
	 * @return 压缩流
	 */
	public static CompressorOutputStream openCompressorOutput(String archiverType, OutputStream out) {
		try {
			// An unknown archiverType makes the factory throw CompressorException, which is
			// rethrown as ArchiveException.
			return new CompressorStreamFactory().createCompressorOutputStream(archiverType, out);
		} catch (CompressorException e) {
			throw new ArchiveException(e);
		}
	}


}
