/*
 * Stores per-video playback progress, offline download state and watch-time credits in local
 * SQLite tables, and posts progress to a server. insertVideo upserts a videoTable row keyed by
 * cdn. On request it also posts the watched time through HelperVolley and copies it as a
 * percentage into mcqTabValues.isActive. getVideo and getPercentage read progress back, and
 * getVideo can rebuild a position from that percentage and the player's duration.
 * videoDownloadTable rows are upserted, read and deleted by the download methods, and
 * videoCreditsTable rows are added, exported as JSON and cleared. Every method here except
 * getWatchedDuration swallows exceptions.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.volley.VolleyError;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.Video;
import com.obvelia.medical.obvelia.model.VideoDownload;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Subect_Detail_Activtiy;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseHandlerVideo {
    public void insertVideo(Video video, SQLiteOpenHelper dbHelper, String useremailId, Context mContext, int updateServer, int videoEnd) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // videoEnd == 1 marks the video as finished by setting watched equal to total before
            // saving.
            if (videoEnd == 1) {
                video.setWatched(video.getTotal());
            }
            String updateTableQuery = "INSERT OR REPLACE INTO videoTable" +
                    "(" +
                    "cdn," +
                    "watched," +
                    "total)" +
                    " values (?,?,?)";
            // The unique id is stored in the cdn column. INSERT OR REPLACE overwrites an existing
            // row only when the new row conflicts on a unique or primary key; otherwise it adds a
            // row.
            db.execSQL(updateTableQuery, new Object[]{String.valueOf(video.getUniqueId()), String.valueOf(video.getWatched()), String.valueOf(video.getTotal())});
            db.close();
            // The handle is closed before this point, and updateWatched opens its own. Any value
            // other than 1 saves locally only.
            if (updateServer == 1) {
                updateServer(useremailId, video.getUniqueId(), video.getWatched(), mContext);
                updateWatched(video, dbHelper);
            }
        } catch (Exception e) {

        }
    }

    /**
     * The request body is the data string built below. The course id comes from the static
     * Prepare_Subect_Detail_Activtiy.user, which must be non-null at this point, otherwise the
     * call throws and nothing is sent.
     */
    public void updateServer(String id, String unique, String time, Context mContext) {
        try {
            // Responses are ignored
            IResult resultCallback = new IResult() {
                @Override
                public void notifyError(String requestType, VolleyError error) {
                }

                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                }
            };
            HelperVolley helperVolley = new HelperVolley(resultCallback, mContext);

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("email", id);
            params.put("platform", "android");
            params.put("appName", Constant.appName);
            params.put("videoID", unique);
            params.put("progress", time);

            String data = "email=" + id +
                    "&appName=" + Constant.appName +
                    "&platform=" + "android" +
                    "&version=" + "39"+
                    "&courseID=" + Prepare_Subect_Detail_Activtiy.user.getCourseId() +
                    "&progress=" + time +
                    "&videoID=" + unique;

            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", data, null, mContext, "https://api.example/apis/v1/prepare/videos/UpdateVideoProgress.php?");
        } catch (Exception e) {

        }

    }

    /**
     * Computes watched/total as a whole percentage truncated toward zero. For example, watched
     * "45" of total "120" gives 37.5, stored as 37. The value is written to isActive on every
     * mcqTabValues row whose statusText equals the video's unique id.
     */
    public void updateWatched(Video video, SQLiteOpenHelper dbHelper) {
        int percentage = 0;
        try {
            if (video.getWatched() != null && video.getTotal() != null) {
                try {
                    percentage = (int) (Double.parseDouble(video.getWatched()) / Double.parseDouble(video.getTotal()) * 100);
                } catch (Exception e) {

                }
            }
            try {
                // A percentage of 0 skips the write. That covers null or unparsable times, zero
                // watched time and anything under 1%, so isActive is never reset to 0 here.
                if (percentage != 0) {
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    // The int percentage is concatenated into the SQL, and only statusText is
                    // bound as a parameter.
                    String updateQuer = "update mcqTabValues set isActive = " + percentage + " where statusText=?";
                    db.execSQL(updateQuer, new Object[]{String.valueOf(video.getUniqueId())});
                    db.close();
                }
            } catch (SQLiteDatabaseLockedException e) {

            } catch (IllegalStateException e) {
            } catch (Exception e) {

            }
        } catch (SQLiteDatabaseLockedException ex) {
        } catch (IllegalStateException e) {
        } catch (Exception e) {

        }
    }

    /**
     * Returns the saved position for cdn aux, with the last row winning if several match. Returns
     * null when no row exists and the live-tracking branch does not build one.
     */
    public Video getVideo(SQLiteOpenHelper dbHelper, String aux, int liveTracking, SimpleExoPlayerView player) {
        Video video = null;
        String getMCQQuery = "";
        try {
            // This query is only prepared when liveTracking is 1, and the branch that runs it
            // checks the same flag.
            if (liveTracking == 1)
                getMCQQuery = "select isActive from mcqTabValues where statusText=?";
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String selectQuery = "select * from videoTable where cdn=?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(aux)});
            if (cursor.moveToFirst()) {
                do {
                    video = new Video();
                    video.setCdn(aux);
                    video.setWatched(cursor.getString(1));
                    video.setTotal(cursor.getString(2));
                } while (cursor.moveToNext());
            }
            cursor.close();
            // Fall back to the tracked percentage when the player already knows the duration
            if (liveTracking == 1 && player != null && player.getPlayer() !=null &&  player.getPlayer().getDuration() > 0) {

                Cursor cursor1 = db.rawQuery(getMCQQuery, new String[]{String.valueOf(aux)});


                if (cursor1.moveToFirst()) {
                    do {
                        int percentage = cursor1.getInt(0);
                        if (percentage != 0) {
                            // The multiplication is done in long because getDuration returns
                            // milliseconds as a long. For example, isActive 40 with a duration of
                            // 300000 gives 40 * 300000 / 100 = 120000 ms.
                            long currentTime = ((percentage * player.getPlayer().getDuration()) / 100);
                            // With no videoTable row, a Video is created whose total is the
                            // player's duration. When a row exists, its stored total is kept and
                            // only watched is replaced.
                            if (video == null) {
                                video = new Video();
                                video.setCdn(aux);
                                video.setTotal(player.getPlayer().getDuration() + "");
                            }
                            video.setWatched(currentTime + "");
                        }
                    } while (cursor1.moveToNext());
                }
                cursor1.close();

            }
        } catch (Exception e) {

        }
        return video;
    }

    /**
     * Uses the same truncated watched/total ratio as updateWatched, but on the videoTable row;
     * watched "30" of total "40" gives 75. Returns 0 when no row exists, either field is null or
     * unparsable, or the query fails.
     */
    public int getPercentage(SQLiteOpenHelper dbHelper, String cdn) {
        int percentage = 0;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String selectQuery = "select * from videoTable where cdn=?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(cdn)});
            if (cursor.moveToFirst()) {
                do {
                    Video video = new Video();
                    video.setUniqueId(cdn);
                    video.setWatched(cursor.getString(1));
                    video.setTotal(cursor.getString(2));
                    try {
                        if (video.getWatched() != null && video.getTotal() != null) {
                            percentage = (int) (Double.parseDouble(video.getWatched()) / Double.parseDouble(video.getTotal()) * 100);
                        }
                    } catch (Exception e) {

                    }
                } while (cursor.moveToNext());

            }
            cursor.close();
        } catch (Exception e) {

        }
        return percentage;
    }

    public void update(SQLiteOpenHelper dbHelper) {
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String selectQuery = "select * from  mcqTabValues  where statusText='42d68d347e9b79534ce1'";
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    McqTabValues p = new McqTabValues();
                    p.setId(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {

        }
    }


    /**
     * The result starts with downloadStatus 0, meaning no row was found. A stored status of 1 is
     * returned as 1 and any other stored value as 2, so callers see three states. A NULL
     * percentage is reported as "0".
     */
    public VideoDownload getDownloadStatus(SQLiteOpenHelper dbHelper, String unique, String date) {
        VideoDownload video = new VideoDownload();
        video.setUniqueId(unique);
        video.setDownloadStatus(0);
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String selectQuery = "select * from  videoDownloadTable  where cdn=?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(unique)});
            if (cursor.moveToFirst()) {
                do {
                    int downloadStatus = cursor.getInt(1);
                    int resolution = cursor.getInt(3);
                    String percentage = cursor.getString(2);
                    String dateTime = cursor.getString(4);
                    if (percentage == null) {
                        video.setDownloadPerce("0");
                    } else {
                        video.setDownloadPerce(percentage);
                    }

                    if (downloadStatus == 1) {
                        video.setDownloadStatus(1);
                        video.setResolution(resolution);
                        video.setDate(dateTime);
                    } else {
                        video.setDownloadStatus(2);
                        video.setResolution(resolution);
                        video.setDate(dateTime);
                    }

                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {

        }
        // The caller's date is used only when no row was read, either because none matched or
        // because the query failed first.
        if (video.getDownloadStatus() == 0) {
            video.setDate(date);
        }
        return video;
    }

    /**
     * Each row with videoCredits above zero becomes an object with videoID from column 0,
     * playSpeed from column 1 and timeWatched from column 2. Returns an empty array rather than
     * null when there are no such rows or the query fails.
     */
    public JSONArray getCredits(SQLiteOpenHelper dbHelper) {
        JSONArray array = new JSONArray();
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String selectQuery = "select * from  videoCreditsTable  where videoCredits>0";
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    String videoId = cursor.getString(0);
                    int timeWatched = cursor.getInt(2);
                    String playSpeed = cursor.getString(1);
                    JSONObject creditObject = new JSONObject();
                    try {
                        creditObject.put("videoID", videoId);
                        creditObject.put("timeWatched", timeWatched);
                        creditObject.put("playSpeed", playSpeed);
                    } catch (JSONException e) {
                    }
                    array.put(creditObject);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {

        }
        return array;
    }

    public void updateVideoCreditsSetToDefault(SQLiteOpenHelper dbHelper) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Deletes every row with a non-zero videoCredits, which covers all rows getCredits
            // exports plus any negative ones. Rows holding exactly 0 are kept.
            String deleteQuery = "delete from videoCreditsTable where videoCredits!=0";
            db.execSQL(deleteQuery);
            db.close();
        } catch (Exception e) {

        }
    }

    /**
     * Each call inserts a new row rather than updating one, so repeated calls for the same video
     * leave separate credit entries. duration is concatenated into the SQL, while cdn and speed
     * are bound as parameters.
     */
    public void updateVideoCredits(VideoDownload video, SQLiteOpenHelper dbHelper, int duration, String playSpeed) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            String insertQuery = "INSERT INTO videoCreditsTable" +
                    "(" +
                    "cdn," +
                    "speed," +
                    "videoCredits)" +
                    " values (?,?," +
                    duration + ") ";
            db.execSQL(insertQuery, new Object[]{String.valueOf(video.getUniqueId()), String.valueOf(playSpeed)});
            db.close();
        } catch (Exception e) {

        }
    }


    public void deleteVideo(SQLiteOpenHelper dbHelper, VideoDownload video) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            String deleteQuery = "delete from  videoDownloadTable  where cdn=?";
            // Removes all download rows for this unique id. It does nothing when none exist.
            db.execSQL(deleteQuery, new Object[]{String.valueOf(video.getUniqueId())});
            db.close();
        } catch (Exception e) {

        }
    }

    /**
     * Upserts by cdn. An existing row gets only downloadStatus and downloadPercentage changed,
     * keeping the resolution and date it was first stored with. A null percentage is saved as "0",
     * and that default is also written back into the passed VideoDownload.
     */
    public void updateVideoDownload(VideoDownload video, SQLiteOpenHelper dbHelper) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            String selectQuery = "select * from  videoDownloadTable  where cdn=?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(video.getUniqueId())});
            if (cursor.moveToFirst()) {
                do {
                    if (video.getDownloadPerce() == null) {
                        video.setDownloadPerce("0");
                    }
                    String updateQuery = "update videoDownloadTable" +
                            " set downloadStatus = " +
                            video.getDownloadStatus() + " ,downloadPercentage" +
                            " = ? where " +
                            "cdn = ?";
                    db.execSQL(updateQuery, new Object[]{String.valueOf(video.getDownloadPerce()), String.valueOf(video.getUniqueId())});
                } while (cursor.moveToNext());
            } else {
                if (video.getDownloadPerce() == null) {
                    video.setDownloadPerce("0");
                }
                // A new row is inserted only when resolution is at least 180, so a first call with
                // a lower or unset resolution stores nothing. For example, 144 inserts nothing and
                // 360 inserts.
                if (video.getResolution() >= 180) {
                    String insertQuery = "INSERT INTO videoDownloadTable" +
                            "(" +
                            "cdn," +
                            "downloadStatus," +
                            "downloadPercentage," +
                            "resolution," +
                            "date)" +
                            " values (?," +
                            video.getDownloadStatus() + ",?," +
                            video.getResolution() + ",?) ";
                    db.execSQL(insertQuery, new Object[]{String.valueOf(video.getUniqueId()), String.valueOf(video.getDownloadPerce()), String.valueOf(video.getDate())});
                }
            }
            cursor.close();
            db.close();
        } catch (Exception e) {

        }
    }

    /**
     * Finds the watched column by name rather than by position. Returns "" when no row matches,
     * and null when the stored value is NULL. Unlike the other methods, it has no try/catch, so
     * database errors reach the caller.
     */
    public String getWatchedDuration(SQLiteOpenHelper dbHelper, String cdn) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String selectQuery = "select * from videoTable where cdn=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(cdn)});
        String duration = "";
        if (cursor.moveToFirst()) {
            do {
                duration = cursor.getString(cursor.getColumnIndex("watched"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return duration;
    }

}
