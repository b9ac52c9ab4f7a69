/*
 * Holds restrictive-parameter rules for analytics events, read from the Facebook SDK's fetched app
 * settings. loadConfig parses the restrictive data setting, a JSON object keyed by event name,
 * into the static rules list and the processEventNames set. findRestrictiveParam then returns the
 * value recorded for a given event name and parameter name. Both methods do nothing when
 * CrashGuard.isTracked reports this object. Errors reaching their outer catch are reported to
 * CrashGuard, while Exceptions are dropped.
 */
package app.restriction;

import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.Utility;

import app.crash.CrashGuard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import com.facebook.FacebookSdk;

public final class EventRestrictions
{
   public static final EventRestrictions INSTANCE = new EventRestrictions();
   /**
    * Shared static state: loadConfig rebuilds rules and processEventNames, and
    * findRestrictiveParam reads rules.
    */
   public static final List<RuleEntry> rules = new ArrayList<>();
   public static final Set<String> processEventNames = new CopyOnWriteArraySet<>();
   public static boolean enabled;

   public static final class RuleEntry
   {
      public String eventName;
      public Map<String, String> params;

      public RuleEntry(String eventName, Map<String, String> params)
      {
         this.eventName = eventName;
         this.params = params;
      }
   }

   public final String findRestrictiveParam(String eventName, String paramName)
   {
      if (CrashGuard.isTracked(this)) {
         return null;
      }

      try {
         // The loop runs over a copy, so changes that loadConfig makes to rules during the loop
         // are not seen.
         for (RuleEntry ruleEntry : new ArrayList<>(rules)) {
            if (ruleEntry == null || !Intrinsics.areEqual(eventName, ruleEntry.eventName)) {
               continue;
            }

            // The first rule whose event name matches and that holds the parameter wins. With a
            // rule for event e with params {p=v}, the pair (e, p) returns v, while (e, q) and (x,
            // p) return null.
            for (String key : ruleEntry.params.keySet()) {
               if (Intrinsics.areEqual(paramName, key)) {
                  return ruleEntry.params.get(key);
               }
            }
         }
      } catch (Exception e) {
      } catch (Throwable e) {
         CrashGuard.report(e, this);
      }

      return null;
   }

   public final void loadConfig() {
      if (CrashGuard.isTracked(this)) {
         return;
      }

      try {
         String appId = FacebookSdk.getApplicationId();
         FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(appId, false);
         if (settings == null) {
            return;
         }

         String restrictionsJson = settings.getRestrictiveDataSetting();
         // Missing or empty settings return before the clear below, so previously loaded rules
         // stay in place.
         if (restrictionsJson == null || restrictionsJson.length() == 0) {
            return;
         }

         JSONObject jsonObject = new JSONObject(restrictionsJson);
         // Clearing only after the JSON parses means malformed JSON also keeps the old rules.
         rules.clear();
         processEventNames.clear();

         Iterator<String> jsonIterate = jsonObject.keys();

         while (jsonIterate.hasNext()) {
            String key = jsonIterate.next();
            // getJSONObject throws for a value that is not an object. One such entry ends the loop
            // through the catch, and only the entries read before it stay loaded.
            JSONObject eventJSON = jsonObject.getJSONObject(key);
            if (eventJSON == null) {
               continue;
            }

            JSONObject restrictiveJSON = eventJSON.optJSONObject("restrictive_param");
            Intrinsics.checkNotNullExpressionValue(key, "key");
            HashMap<String, String> params_map = new HashMap<>();
            RuleEntry ruleEntry = new RuleEntry(key, params_map);
            // An event goes into rules only when it has a restrictive_param object. An event
            // without one can still be added to processEventNames.
            if (restrictiveJSON != null) {
               Map<String, String> map = Utility.convertJSONObjectToStringMap(restrictiveJSON);
               Intrinsics.checkNotNullParameter(map, "<set-?>");
               ruleEntry.params = map;
               rules.add(ruleEntry);
            }

            // Only the presence of the process_event_name key counts; its value is never read.
            if (eventJSON.has("process_event_name")) {
               processEventNames.add(ruleEntry.eventName);
            }
         }
      } catch (Exception e) {
      } catch (Throwable e) {
         CrashGuard.report(e, this);
      }
   }
}
