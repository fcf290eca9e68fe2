/*
 * Stand-in for the push SDK's ParseFileUtils: reads and writes a whole file as text in a given
 * encoding.
 */
package com.parse;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

class ParseFileUtils {
	static String readFileToString(File file, String encoding) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), encoding);
	}

	static void writeStringToFile(File file, String content, String encoding) throws IOException {
		Files.write(file.toPath(), content.getBytes(encoding));
	}
}
