/*
 * Lists the entries of a directory and filters them, and formats byte counts. listFilesSorted
 * reads the directory and sorts the entries with DirectoryFirstComparator. listFilesFiltered and
 * listMessagingFolders build on that sorted list and remove entries in place, so the
 * directories-first order is kept.
 */
package file;

import java.io.File;
import java.io.FileFilter;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 文件工具类
 */
public class FileUtils {

	/**
	 * 判断存不存在文件，存在返回文件长度，不存在返回-1
	 * 
	 * @param file
	 * @return
	 */
	public static long fileLength(File file) {
		// Directories and missing paths both give -1 instead of the value from File.length().
		if (!isExistingFile(file)) {
			return -1;
		}
		return file.length();
	}

	/**
	 * 根据文件过滤器和文件夹路径得到指定大小的文件
	 * 
	 * @param path
	 * @param fileFilter
	 * @param isNeedLarge
	 *            是不是需要大文件
	 * @param size
	 *            文件大小的字节数
	 * @return
	 */
	public static List<File> listFilesFiltered(String path,
			FileFilter fileFilter, boolean isNeedLarge, long size) {
		// The list is a new ArrayList, so removing through the iterator is allowed.
		List<File> files = listFilesSorted(path, fileFilter);
		Iterator<File> iter = files.iterator();
		while (iter.hasNext()) {
			File file = iter.next();
			// Directories are never removed, whatever the size limit.
			if (file.isFile()) {
				long fileLength = fileLength(file);
				if (isNeedLarge) {
					// The bound is inclusive in both modes: with size 100, a file of exactly 100
					// bytes is kept whether large or small files are wanted.
					if (fileLength < size) {
						iter.remove();
					}
				} else {
					if (fileLength > size) {
						iter.remove();
					}
				}
			}
		}
		return files;
	}

	/**
	 * 根据文件过滤器和文件夹路径得到sorted list
	 * 
	 * @param path
	 * @param fileFilter
	 * @return
	 */
	public static List<File> listFilesSorted(String path, FileFilter fileFilter) {
		// listFiles returns null when the path is not a readable directory.
		File[] files = new File(path).listFiles(fileFilter);
		List<File> fileList = new ArrayList<File>();
		if (files == null) {
			// In that case an empty, modifiable list is returned, so callers can still remove
			// entries from it.
			return new ArrayList<File>();
		}
		for (int i = 0; i < files.length; i++) {
			fileList.add(files[i]);
		}
		Collections.sort(fileList, new DirectoryFirstComparator());
		return fileList;
	}

	/**
	 * 判断文件大小是否不超过500KB
	 * 
	 * @param size
	 *            文件大小的字节数
	 * @return
	 */
	public static boolean isSmallSize(long size) {
		boolean isSmall = false;
		// Zero and negative sizes count as small.
		if (size <= 0) {
			return true;
		}
		String[] units = { "B", "KB", "MB", "GB", "TB" };
		// digitGroups is the power of 1024 below size, for example 307200 bytes gives 1 (KB).
		int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
		new DecimalFormat("#")
				.format(size / Math.pow(1024, digitGroups));
		String unit = units[digitGroups];
		// Effectively the same as size <= 512000. For example, 307200 passes and 600000 does not.
		if (digitGroups <= 1 && size <= 500 * 1024) {
			isSmall = true;
		}
		return isSmall;
	}

	/**
	 * 只保留名为WeiXin和email的文件夹
	 * 
	 * @param path
	 * @param fileFilter
	 * @return
	 */
	public static List<File> listMessagingFolders(String path,
			FileFilter fileFilter) {
		List<File> files = listFilesSorted(path, fileFilter);
		Iterator<File> iter = files.iterator();
		while (iter.hasNext()) {
			File file = iter.next();
			String fileName = file.getName();
			// Names must match exactly, including case.
			if (!fileName.equals("WeiXin") && !fileName.equals("email")) {
				iter.remove();
			}
		}
		return files;
	}

	/**
	 * 格式化大小
	 * 
	 * @param size
	 * @return
	 */
	public static String formatSize(long size) {
		// Zero and negative sizes format as "0" with no unit.
		if (size <= 0)
			return "0";
		String[] units = { "B", "KB", "MB", "GB", "TB" };
		int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
		// For example, 3000 gives digitGroups 1, and 3000/1024 ≈ 2.93 rounds to "3 KB".
		return new DecimalFormat("#").format(size
				/ Math.pow(1024, digitGroups)) + " " + units[digitGroups];
	}

	/**
	 * 判断是否文件存在
	 * 
	 * @param file
	 * @return
	 */
	public static boolean isExistingFile(File file) {
		return file != null && file.exists() && file.isFile();
	}

}
