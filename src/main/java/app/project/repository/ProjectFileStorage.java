/*
 * Maps project names to folders under the app's private files directory, and deletes single files
 * inside those folders. getProjectDir creates any missing folders along the way.
 */
package app.project.repository;

import android.content.Context;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.io.File;

import javax.inject.Inject;

public final class ProjectFileStorage {
    public final Context context;

    @Inject
    public ProjectFileStorage(@ApplicationContext Context context) {
        this.context = context;
    }

    /**
     * Each project has its own directory under filesDir/"ID Studio".
     */
    public final File getProjectDir(String projectName) {
        File root = context.getFilesDir();
        File dataDir = new File(root, "ID Studio");
        if (!dataDir.exists()) dataDir.mkdirs();

        File projectDir = new File(dataDir, projectName);
        if (!projectDir.exists()) projectDir.mkdirs();

        return projectDir;
    }

    public final kotlin.Unit deleteFile(String projectName, String filePath) {
        // A null or blank path returns at once, without touching the disk.
        if (filePath == null || kotlin.text.StringsKt.isBlank(filePath)) return kotlin.Unit.INSTANCE;
        File dir = getProjectDir(projectName);
        if (!dir.exists()) return kotlin.Unit.INSTANCE;
        // The path is resolved inside the project folder; for example, "logo.png" in project "A"
        // becomes filesDir/ID Studio/A/logo.png.
        File file = new File(dir, filePath);
        // If the file is missing, nothing happens. The result of delete is not checked.
        if (file.exists()) file.delete();
        return kotlin.Unit.INSTANCE;
    }
}
