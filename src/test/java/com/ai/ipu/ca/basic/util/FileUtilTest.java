/*
 * Exercises FileUtil's file helpers in a temporary folder that JUnit creates and removes around
 * each test. Most tests read the result back with java.nio. The delete test starts a second JVM
 * that runs this class's main method, because the deletion it checks must only happen when that
 * JVM exits.
 */
package com.ai.ipu.ca.basic.util;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class FileUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void appendListFileWritesOneJsonLinePerElement() throws Exception {
        File file = new File(folder.getRoot(), "rows.json");
        Map<String, Object> row = new LinkedHashMap<>();
        // A null map value must be written as an empty string, and a Date as yyyy-MM-dd HH:mm:ss
        // text.
        row.put("name", null);
        row.put("when", new Date(0));
        // Each list element becomes one line: the map as a JSON object and the nested list as
        // [1,2].
        FileUtil.appendListFile(file.getPath(), Arrays.asList(row, Arrays.asList(1, 2)));
        List<String> lines = Files.readAllLines(file.toPath());
        assertEquals(2, lines.size());
        assertTrue(lines.get(0), lines.get(0).matches(
                "\\{\"name\":\"\",\"when\":\"\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\"}"));
        assertEquals("[1,2]", lines.get(1));
    }

    @Test
    public void appendFileCreatesFoldersAppendsAndReportsFailure() throws Exception {
        File file = new File(folder.getRoot(), "a/b/out.txt");
        FileUtil.appendFile(file.getPath(), Arrays.asList("x", "y"));
        // The first call also created the missing a/b folders, and this second call must append
        // rather than overwrite.
        FileUtil.appendFile(file.getPath(), Arrays.asList("z"));
        assertEquals(Arrays.asList("x", "y", "z"), Files.readAllLines(file.toPath()));
        // Writing to the directory path itself fails, and that failure must surface as an
        // UncheckedIOException.
        assertThrows(UncheckedIOException.class, () -> FileUtil.appendFile(file.getParent(), Arrays.asList("lost")));
    }

    @Test
    public void createDirectoriesFailsOnlyWhenAFileBlocksThePath() throws Exception {
        String tree = new File(folder.getRoot(), "c/d").getPath();
        assertTrue(FileUtil.createDirectories(tree));
        // Calling it again on an existing tree still returns true; only a regular file in the way
        // gives false.
        assertTrue(FileUtil.createDirectories(tree));
        File blocker = folder.newFile("blocker");
        assertFalse(FileUtil.createDirectories(new File(blocker, "e").getPath()));
    }

    @Test
    public void deleteFileRemovesTheFileWhenTheJvmExits() throws Exception {
        File file = folder.newFile("doomed.txt");
        Process child = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), FileUtilTest.class.getName(), file.getPath())
                .inheritIO().start();
        // Exit code 0 means main could still read the file after deleteFile, so the deletion was
        // deferred; once the child has exited, the file must be gone.
        assertEquals("file unreadable before the child JVM exited", 0, child.waitFor());
        assertFalse(file.exists());
    }

    /**
     * Run in a child JVM: marks the file, then exits 0 only if it can still be read.
     */
    public static void main(String[] args) throws Exception {
        FileUtil.deleteFile(args[0]);
        Files.readAllLines(new File(args[0]).toPath());
    }

}
