/*
 * Shows suggested mock tests in a RecyclerView and lets the user open a test, open its analysis,
 * or set a reminder for the test's scheduled start. onBindViewHolder fills each row from the
 * AllMockTest at that position and splits labels on a ".::." marker to decide what extra views to
 * show. It also wires two click listeners. The remind-me listener keeps a JSON map of paper id to
 * start millis in shared preferences, then calls getNotification to build notifications and
 * scheduleNotification to post them through AlarmManager, at the start time and one day before.
 * The list given to the constructor is used directly, so getItemCount and every click see its
 * current contents.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.AlarmManagerCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerMockTest;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.Util.ScheduleNotificationPusher;
import com.obvelia.medical.obvelia.model.AllMockTest;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.TakeTest;
import com.obvelia.medical.obvelia.testSeries.Analysis;
import com.obvelia.medical.obvelia.tests.Most_RecentExam;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class SuggestedTestCellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static DatabaseHandlerMockTest dhp;
    private Context mContext;
    Typeface font1;
    User user;
    DatabaseHandler db;
    FragmentManager fragmentManager;
    ArrayList<AllMockTest> paperInfostest;
    /**
     * Passed on as the functionName extra to TakeTest and Analysis, and to the TakeTest intent of
     * a reminder.
     */
    String functionName;
    ArrayList<AllMockTest> subjectsArrayList;
    /**
     * Rows shown; held by reference from the constructor, so later changes to the caller's list
     * show up here.
     */
    ArrayList<AllMockTest> paperInfos;

    public SuggestedTestCellAdapter(Context mContext, User user, ArrayList<AllMockTest> paperInfos, String functionName) {
        this.mContext = mContext;
        this.user = user;
        this.functionName = functionName;
        this.paperInfos = paperInfos;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.suggested_test_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder HolderView = (ViewHolder) holder;
        dhp = new DatabaseHandlerMockTest();
        db = new DatabaseHandler(mContext);
        // label1 may have the form "title.::.flag". Only the part before the marker is displayed,
        // and a flag containing "free" reveals the package note in text11.
        if (paperInfos.get(position).getLabel1().contains(".::.")) {

            String[] copy = paperInfos.get(position).getLabel1().split(".::.");
            HolderView.text1.setText(copy[0]);
            if(copy[1].contains("free")){

                HolderView.text11.setVisibility(View.VISIBLE);
                HolderView.text11.setText("(Available in Test Series/COMBO Package)");
            }else{
                // INVISIBLE keeps text11's space in the layout, so rows line up whether or not the
                // note shows.
                HolderView.text11.setVisibility(View.INVISIBLE);
            }

        } else {
            HolderView.text11.setVisibility(View.INVISIBLE);
            HolderView.text1.setText(paperInfos.get(position).getLabel1());
        }

        // label2 uses the same format. A flag of exactly "1" shows the remind-me button; any other
        // flag, or no marker, hides it.
        if (paperInfos.get(position).getLabel2().contains(".::.")) {

            String[] copy = paperInfos.get(position).getLabel2().split(".::.");
            HolderView.text2.setText(copy[0]);
            if (copy[1].equals("1")) {
                HolderView.rl_remindme.setVisibility(View.VISIBLE);
            } else {
                HolderView.rl_remindme.setVisibility(View.INVISIBLE);
            }
        } else {
            HolderView.text2.setText(paperInfos.get(position).getLabel2());
            HolderView.rl_remindme.setVisibility(View.INVISIBLE);
        }

        HolderView.text3.setText(paperInfos.get(position).getLabel3());
        HolderView.text4.setText(paperInfos.get(position).getLabel4());
        // An empty image string starts no load. Otherwise Picasso shows the placeholder while
        // loading and the same icon on failure, scaled to fit the view.
        if (!paperInfos.get(position).getImage().isEmpty()) {

            Picasso.with(mContext).load(paperInfos.get(position).getImage())
                    .placeholder(R.drawable.pack_adapter_icon)
                    .fit()
                    .error(R.drawable.pack_adapter_icon)
                    .into(HolderView.image);


        }
        // This listener uses the position captured at bind time, unlike the remind-me listener,
        // which reads the adapter position when clicked.
        HolderView.linr_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isClickable chooses the action. "1" opens TakeTest and finishes the host, which
                // needs mContext to be an Activity. "2" opens Analysis and keeps the host. Any
                // other value does nothing. Exceptions from either branch are caught and dropped.
                if (paperInfos.get(position).getIsClickable().equals("1")) {
                    try {
                        Intent intent = new Intent(mContext, TakeTest.class);
                        intent.putExtra("paperId", paperInfos.get(position).getPaperID());
                        intent.putExtra("paperName", paperInfos.get(position).getLabel2());
                        intent.putExtra("slectedyear", "");
                        intent.putExtra("functionName", functionName);
                        // NEW_TASK lets startActivity run from a context that is not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        ((Activity)mContext).finish();
                    } catch (Exception e) {
                    }
                }else if (paperInfos.get(position).getIsClickable().equals("2")) {
                    try {
                        Intent intent = new Intent(mContext, Analysis.class);
                        intent.putExtra("paperId", paperInfos.get(position).getPaperID());
                        intent.putExtra("paperName", paperInfos.get(position).getLabel2());
                        intent.putExtra("from", "1");
                        intent.putExtra("headId", "");
                        intent.putExtra("headTitle", "");
                        intent.putExtra("functionName", functionName);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);

                    } catch (Exception e) {
                    }
                }
            }
        });


        HolderView.rl_remindme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // NO_POSITION means the row was removed or is waiting for layout, so the click
                // does nothing.
                final int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }

                // Reminders persist under "remindMe" in the private "nursing" preferences as JSON
                // mapping paper id to start millis. "oops" marks that no map is stored yet.
                SharedPreferences nursing = mContext.getSharedPreferences("nursing", Context.MODE_PRIVATE);

                HashMap<String, Long> stringLongHashMap = new HashMap<>();
                String reminders = nursing.getString("remindMe", "oops");

                Type type = new TypeToken<HashMap<String, Long>>() {
                }.getType();
                if (!reminders.equals("oops")) {
                    HashMap<String, Long> hashMap = new Gson().fromJson(reminders, type);
                    // Rebuilds the map. A matching paper id aborts with a toast and leaves
                    // preferences unchanged. Other entries are carried over only while their time
                    // is still in the future, so expired ones are dropped when the map is written
                    // back.
                    if (hashMap.size() > 0) {

                        for (Map.Entry<String, Long> stringMillisEntry : hashMap.entrySet()) {
                            long millis = stringMillisEntry.getValue();
                            String key = stringMillisEntry.getKey();

                            // The adapter position is read at click time, and the other lookups
                            // use that same position.
                            if (key.equals(paperInfos.get(holder.getAdapterPosition()).getPaperID())) {

                                Toast.makeText(mContext, "Reminder Already Set.", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                if (System.currentTimeMillis() < millis) {
                                    stringLongHashMap.put(key, millis);
                                }
                            }
                        }
                    }
                }

                subjectsArrayList = new ArrayList<>();
                subjectsArrayList.add(new AllMockTest(paperInfos.get(position).getPaperID(), paperInfos.get(position).getLabel1(), paperInfos.get(position).getImage(),
                        paperInfos.get(position).getOrderBy(), paperInfos.get(position).getIsActive(),
                        paperInfos.get(position).getLabel2(),
                        paperInfos.get(position).getLabel3(),
                        paperInfos.get(position).getLabel4(),
                        paperInfos.get(position).getPaperID(),
                        paperInfos.get(position).getIsClickable(),
                        paperInfos.get(position).getScheduleStartDate(),
                        paperInfos.get(position).getScheduleEndDate(), paperInfos.get(position).getPredate()));


                String ab = paperInfos.get(position).getScheduleStartDate();


                // The start date must match "yyyy-MM-dd HH:mm:ss" in the device locale. If parsing
                // fails, date stays null and the click returns before anything is saved or
                // scheduled.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date date = null;
                try {
                    date = sdf.parse(ab);
                } catch (android.net.ParseException e) {
                    e.printStackTrace();
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
                if (date == null) {
                    return;
                }

                Calendar cal = Calendar.getInstance();
                cal.setTime(date);

                // The entry is saved even when the start has already passed; the next successful
                // reminder then drops it as expired.
                stringLongHashMap.put(paperInfos.get(holder.getAdapterPosition()).getPaperID(), cal.getTime().getTime());

                nursing.edit().putString("remindMe", new Gson().toJson(stringLongHashMap)).apply();

                String substring = "";
                // Only the title part of label2 becomes the notification text.
                String[] copy = paperInfos.get(position).getLabel2().split(".::.");
                // Example: a start 30 hours from now schedules an alarm at the start that opens
                // TakeTest, and one 6 hours from now plus 10 seconds that opens Most_RecentExam. A
                // start 10 hours away skips the day-before alarm because that time has already
                // passed.
                if (System.currentTimeMillis() < cal.getTime().getTime()) {
                    scheduleNotification(getNotification(copy[0], holder.getAdapterPosition(), false, cal.getTime().getTime()), cal.getTime().getTime());
                }
                cal.add(Calendar.DATE, -1);
                if (System.currentTimeMillis() < cal.getTime().getTime()) {


                    scheduleNotification(getNotification(copy[0], holder.getAdapterPosition(), true, cal.getTime().getTime()), cal.getTime().getTime() + 10000L);

                }

                Toast.makeText(mContext, "Reminder Set", Toast.LENGTH_SHORT).show();
                // cal now holds the start minus one day, so predate stores the day-before time in
                // the same pattern. This changes the list item in memory, not preferences.
                substring = sdf.format(cal.getTime());
                paperInfos.get(position).setPredate(substring);
            }
        });


        // Both fonts are loaded from assets on every bind. text4 keeps its layout font, and
        // notify_me gets the icon font.
        Typeface font2 = Typeface.createFromAsset(mContext.getAssets(), "verdana.ttf");

        HolderView.text1.setTypeface(font2);
        HolderView.text2.setTypeface(font2);
        HolderView.text3.setTypeface(font2);

        Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf");
        try {
            HolderView.notify_me.setTypeface(font);
        } catch (Exception e) {
        }


    }

    /**
     * Each call draws a random id in 0–4999 and uses it both as the notification id extra and as
     * the broadcast request code, so separate calls normally get separate PendingIntents.
     * FLAG_UPDATE_CURRENT replaces the extras if an id repeats. RTC_WAKEUP with an exact,
     * idle-allowed alarm fires at the wall-clock millis even in idle mode.
     */
    private void scheduleNotification(Notification notification, long millis) {

        Intent notificationIntent = new Intent(mContext, ScheduleNotificationPusher.class);
        Random random = new Random();
        int i = random.nextInt(5000);

        notificationIntent.putExtra(ScheduleNotificationPusher.NOTIFICATION_ID, i);
        notificationIntent.putExtra(ScheduleNotificationPusher.NOTIFICATION, notification);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, i, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, millis, pendingIntent);
    }


    /**
     * With fromNotes false, tapping the notification opens TakeTest for the paper at position.
     * With true, it opens Most_RecentExam in testYourself mode. position comes from
     * getAdapterPosition at click time.
     */
    private Notification getNotification(String copy, int position, boolean fromNotes, long millis) {

        Intent intent1;
        if(!fromNotes) {
            intent1 = new Intent(mContext, TakeTest.class);
            intent1.putExtra("paperId", paperInfos.get(position).getPaperID());
            intent1.putExtra("paperName", copy);
            intent1.putExtra("slectedyear", "");
            intent1.putExtra("functionName", functionName);
        }else{
            intent1 = new Intent(mContext, Most_RecentExam.class);
            intent1.putExtra("functionname", "testYourself");
            intent1.putExtra("fromwebview", "2");
        }
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A unique action makes each intent distinct under Intent.filterEquals, so this
        // PendingIntent is not merged with an earlier one for the same activity.
        intent1.setAction(Long.toString(System.currentTimeMillis()));
        Random random = new Random();
        int requestCode = random.nextInt(5000);
        // FLAG_ONE_SHOT lets the tap intent be sent only once.
        PendingIntent pending3 = PendingIntent.getActivity(mContext, requestCode, intent1, PendingIntent.FLAG_ONE_SHOT);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a channel id is required, and Constant.appName serves as that id.
            notificationBuilder = new NotificationCompat.Builder(mContext, Constant.appName);
        } else {
            notificationBuilder = new NotificationCompat.Builder(mContext);
        }
        notificationBuilder.setContentTitle("Scheduled Notification");
        notificationBuilder.setContentText(copy);

        notificationBuilder.setSmallIcon(R.drawable.push_icon);
        notificationBuilder.setAutoCancel(true);

        notificationBuilder.setChannelId(Constant.appName);
        notificationBuilder.setLights(Color.BLUE, 500, 1000);

        notificationBuilder.setSound(notificationSound);
        // 15 * 60 * 60000 ms is 15 hours, after which the notification is cancelled if it is still
        // shown.
        notificationBuilder.setTimeoutAfter(15 * 60 * 60000);

        // The displayed time is the reminder time; for the day-before alarm it is 10 seconds
        // earlier than when the alarm fires.
        notificationBuilder.setWhen(millis);
        notificationBuilder.setContentIntent(pending3);

        Notification notification = notificationBuilder.build();
        return notification;

    }

    @Override
    public int getItemCount() {

        return paperInfos.size();

    }

    /**
     * ButterKnife fills the view fields through the generated binding class; nothing in this file
     * sets the non-view fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text1)
        public TextView text1;
        @BindView(R.id.text11)
        public TextView text11;
        @BindView(R.id.text2)
        public TextView text2;
        @BindView(R.id.text4)
        public TextView text4;
        @BindView(R.id.text3)
        public TextView text3;
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.linr_main)
        public LinearLayout linr_main;
        @BindView(R.id.notify_me)
        public TextView notify_me;
        @BindView(R.id.rl_remindme)
        public RelativeLayout rl_remindme;

        @BindView(R.id.cardview)
        public CardView cardView;

        int isOnline;
        int status;
        int isComplete;
        String paperId, paperName, date;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
