/*
 * Uploads data left from earlier sessions. It scans each folder under .UXCam_Temp in the storage
 * root and skips the one for the active session. It deletes empty folders and, when the network is
 * connected, hands each .mp4 or .txt file that HttpPostService reports as not being posted to the
 * video or text sender.
 */
package com.uxcam.util;

import android.content.Context;

import com.uxcam.core.SessionStore;
import com.uxcam.data.StorageUtils;
import com.uxcam.data.TextFileSender;
import com.uxcam.service.HttpPostService;
import com.uxcam.video.S3VideoUploader;

import java.io.File;
import java.io.FilenameFilter;

public class OfflineDataSender {

  private static final String TAG = OfflineDataSender.class.getSimpleName();
  private Context context;

  public OfflineDataSender(Context context) {
    this.context = context;
  }

  private void sendOfflineFiles(File directory) {

    String tempFolderName = directory.getName().substring(1);

    File[] files = directory.listFiles(new FilenameFilter() {
      @Override
      public boolean accept(File file, String name) {
        return name.endsWith(".mp4") || name.endsWith(".txt");
      }
    });

    if (files.length > 0) {
      for (File mFile : files) {
        // no need to wait, check if a file is already being posted
        boolean isQueued = HttpPostService.isNotBeingPosted(mFile);
        // True when HttpPostService reports that the file is not being posted; other files are
        // skipped until a later pass.
        if (isQueued) {
          new StringBuilder("Sending offline data : ").append(mFile.getAbsolutePath());
          Logger.append(TAG, "Sending offline data : " + mFile.getAbsolutePath());
          // Order matters: a name containing "camera" or "screen" goes to the video uploader even
          // if it ends in .txt, and an .mp4 with neither word is not sent.
          if (mFile.getName().contains("camera")) {
            new S3VideoUploader(context).onFileReady(mFile);
          } else if (mFile.getName().contains("screen")) {
            new S3VideoUploader(context).onFileReady(mFile);
          } else if (mFile.getName().contains(".txt")) {
            new TextFileSender(context).send(mFile);
          }
        } else {
          new StringBuilder("Sending offline data File is already being posted ").append(mFile);
        }
      }
    }
  }

  public final void sendOfflineData() {
    // Any exception ends the whole pass silently; files not yet handed off wait for the next call.
    try {
      File[] sessions = new File(StorageUtils.getRootPath() + "/.UXCam_Temp/").listFiles();
      if (sessions != null) {
        for (File session : sessions) {
          {
            // Folder names carry one leading character before the session name, so it is dropped
            // before comparing with the active session.
            String tempFolderName = session.getName().substring(1);
            if (session != null) {
              if (!tempFolderName.equals(new SessionStore(context).getActiveSessionName())) {
                File[] sessionVideoChunks = session.listFiles();
                if (sessionVideoChunks != null) {
                  if (sessionVideoChunks.length == 0) {
                    session.delete();
                  } else if (NetworkUtils.isConnected(context)) {
                    // Send archive data
                    sendOfflineFiles(session);
                  }
                }
              }
            }
          }
        }
      }
    } catch (Exception e) {
    }
  }
}
