/*
 * Schedules and cancels exact AlarmManager alarms that deliver the delay-met intent for a
 * WorkManager work spec. setAlarm looks up the integer system id already recorded for the work
 * spec. If there is one, it cancels and re-sets the alarm under that id. Otherwise it takes the
 * next id from a counter in the preference table, records the pairing and sets the alarm. The id
 * is the PendingIntent request code, so cancelAlarm finds an alarm only when given the same work
 * spec id and system id that setExactAlarm used.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.Logger;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.background.systemalarm.CommandHandler;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.utils.IdGenerator;

import java.lang.reflect.Method;

public class AlarmScheduler
{
   public static final String logTag = Logger.tagWithPrefix("Alarms");

   /**
    * A work spec that already has a system id reuses it, so rescheduling the same spec does not
    * consume a new counter value.
    */
   public static void setAlarm(Context context, WorkManagerImpl workManager, String workSpecId, long triggerAtMillis)
   {
      WorkDatabase workDatabase = workManager.getWorkDatabase();
      SystemIdInfoDao systemIdDao = workDatabase.systemIdInfoDao();
      SystemIdInfo systemIdRecord = systemIdDao.getSystemIdInfo(workSpecId);
      if (systemIdRecord != null) {
         cancelAlarm(context, workSpecId, systemIdRecord.systemId);
         setExactAlarm(context, workSpecId, systemIdRecord.systemId, triggerAtMillis);
      } else {
         Class lock = IdGenerator.class;
         int alarmId;
         // The lock and the transaction together make reading and bumping the counter one step.
         // Code in the process that also locks IdGenerator.class cannot interleave and be handed
         // the same id.
         synchronized(lock)
         {
            workDatabase.beginTransaction();

            try
            {
               Long value = workDatabase.preferenceDao().getLongValue("next_alarm_manager_id");
               if (value != null) {
                  alarmId = value.intValue();
               } else {
                  // A missing counter starts at 0, so the first spec gets id 0 and 1 is stored. A
                  // stored 41 gives id 41 and stores 42.
                  alarmId = 0;
               }
               // the stored id wraps around to 0 after Integer.MAX_VALUE
               int nextId = alarmId != Integer.MAX_VALUE ? alarmId + 1 : 0;
               PreferenceDao key = workDatabase.preferenceDao();
               Preference item = new Preference("next_alarm_manager_id", nextId);
               PreferenceDao key_dao = key;
               key_dao.insertPreference(item);
               workDatabase.setTransactionSuccessful();
            } finally {
               // If setTransactionSuccessful was not reached, endTransaction rolls back. The
               // counter is then unchanged and the exception propagates before any alarm is set.
               workDatabase.endTransaction();
            }
         }
         // This runs outside the lock and transaction; the id is already reserved because the
         // counter change has committed.
         systemIdDao.insertSystemIdInfo(new SystemIdInfo(workSpecId, alarmId));
         setExactAlarm(context, workSpecId, alarmId, triggerAtMillis);
      }
   }

   public static void cancelAlarm(Context context, String workSpecId, int alarmId)
   {
      AlarmManager alarm_manager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
      // With FLAG_NO_CREATE, getService returns null when no matching PendingIntent exists, so an
      // id without an alarm is skipped quietly. Matching uses the request code and the intent, not
      // its extras.
      PendingIntent intent = PendingIntent.getService(context, alarmId, delayMetIntent(context, workSpecId), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
      if (intent != null && alarm_manager != null) {
         Logger.get().debug(logTag, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId, alarmId));
         alarm_manager.cancel(intent);
      }
   }

   public static void setExactAlarm(Context context, String workSpecId, int alarmId, long triggerAtMillis)
   {
      AlarmManager alarm_manager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
      PendingIntent intent = PendingIntent.getService(context, alarmId, delayMetIntent(context, workSpecId), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      if (alarm_manager != null) {
         // Type 0 is AlarmManager.RTC_WAKEUP, so triggerAtMillis is wall-clock time and the alarm
         // wakes the device. Without an AlarmManager nothing is scheduled.
         alarm_manager.setExact(0, triggerAtMillis, intent);
      }
   }

   /**
    * The intent that tells SystemAlarmService the work spec's delay is met. WorkManager keeps its
    * factory package-private, so it is reached through reflection.
    */
   private static Intent delayMetIntent(Context context, String workSpecId)
   {
      try {
         Method method = CommandHandler.class.getDeclaredMethod("createDelayMetIntent", Context.class, String.class);
         method.setAccessible(true);
         return (Intent) method.invoke(null, context, workSpecId);
      } catch (ReflectiveOperationException e) {
         // Any reflective failure, including an exception thrown inside the target method, reaches
         // callers of setAlarm, cancelAlarm or setExactAlarm as an unchecked
         // IllegalStateException.
         throw new IllegalStateException(e);
      }
   }
}
