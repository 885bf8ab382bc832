/*
 * Writes data to local files. A list of objects becomes JSON lines, with nulls written as empty
 * strings. appendFile creates missing parent directories and the file, then appends UTF-8 lines;
 * this is the single write path, and appendListFile feeds into it. Directory creation and append
 * failures are logged in both cases. createDirectories reports them as false, and appendFile
 * rethrows them unchecked.
 */
package com.ai.ipu.ca.basic.util;

import com.ai.ipu.basic.log.ILogger;
import com.ai.ipu.basic.log.IpuLoggerFactory;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.ValueFilter;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.stream.Collectors;

public class FileUtil {

    private static final ILogger LOGGER = IpuLoggerFactory.createLogger(FileUtil.class);

    // replaces null values with empty strings during serialization
    private static final ValueFilter VALUE_FILTER = (object, name, value) -> {
        if (value == null) {
            return "";
        }
        return value;
    };

    private FileUtil() {
    }

    public static void deleteFile(String filename) {
        File file = new File(filename);
        // deleteOnExit only schedules removal for when the JVM terminates normally. The file stays
        // in place after this call returns, and nothing happens if the JVM halts abnormally.
        file.deleteOnExit();
    }

    public static void appendListFile(String filename, List<?> content) {
        // Each element becomes exactly one JSON string, which appendFile writes on its own line.
        // Dates are written in formatted form rather than as epoch numbers.
        List<String> filtered = content.stream().map(obj -> JSON.toJSONString(obj, VALUE_FILTER
                , SerializerFeature.WriteDateUseDateFormat, SerializerFeature.WriteNullStringAsEmpty))
                .collect(Collectors.toList());
        appendFile(filename, filtered);
    }

    /**
     * Files.createDirectories succeeds when the directory already exists, so true means the path
     * is present afterwards. false means an IOException was logged.
     */
    public static boolean createDirectories(String paths){
        boolean result = true;
        Path path = Paths.get(paths);
        try {
            Files.createDirectories(path);
        } catch (IOException e) {
            LOGGER.error("文件目录创建失败", e);
            result = false;
        }
        return result;
    }

    /**
     * The static synchronized modifier locks on the class. Appends from threads in this JVM
     * therefore run one at a time, and the exists-then-create check cannot race with another
     * append here.
     */
    public synchronized static void appendFile(String filename, List<String> content) {
        File file = new File(filename);
        try {
            if (!file.exists()) {
                String parent = file.getParent();
                // A bare file name has no parent, so directory creation is skipped and the file is
                // created in the working directory.
                if (parent != null) {
                    Files.createDirectories(Paths.get(parent));
                }
                Files.createFile(Paths.get(filename));
            }
            Path path = Paths.get(file.toURI());
            // Each string is followed by a line separator. Failures are logged and rethrown as
            // UncheckedIOException.
            Files.write(path, content, StandardCharsets.UTF_8, StandardOpenOption.APPEND);
        } catch (IOException e) {
            LOGGER.error("文件写入失败", e);
            throw new UncheckedIOException(e);
        }
    }

}
