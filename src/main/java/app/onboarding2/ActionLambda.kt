package app.onboarding2

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import analytics.Analytics
import analytics.AnalyticsEvent
import app.assistant.ReminderScheduler
import checks.Checks
import collections.CollectionUtils
import collections.EmptyMap
import collections.MapUtils
import factory.Factories
import insets.InsetsControllerApi26
import insets.InsetsControllerApi30
import insets.InsetsControllerLegacy
import json.AlternativeNames
import json.JsonFormat
import app.models.Emotion
import models.Gender
import app.models.Reminder
import app.models.Trigger
import nav.Destination
import runtime.ObservableInt
import runtime.ObservableIntImpl
import runtime.ObservableValue
import schema.ClassKind
import schema.TypeDescriptor
import serial.SerialException
import serial.TypeSerializer
import serialimpl.EnumTypeDescriptor
import serialimpl.EnumTypeSerializer
import serialimpl.SerializerFactory
import serialimpl.SerializerHolder
import strings.StringHelpers
import text.BuilderAction
import text.StringSearch
import typeinfo.TypeToken
import app.util.Helpers

/**
 * Several zero-argument actions in one class; [arity] selects the one that runs.
 */
public class ActionLambda : () -> Any? {
    public val arity: Int
    public val charac: Any?
    public val list: Any?

    public constructor(arity: Int, charac: Any?, list: Any?) {
        this.arity = arity
        this.charac = charac
        this.list = list
    }

    /**
     * Sets the same fields as the first constructor, with list and charac passed in the opposite
     * order.
     */
    public constructor(list: Any?, charac: ObservableValue, arity: Int) {
        this.arity = arity
        this.list = list
        this.charac = charac
    }

    // Descriptor for an enum (cached or built from its constants) or for a class-kind structure.
    public fun descriptor(): TypeDescriptor {
        // Arity 10 reads charac as the enum serializer and list as the serial name; any other
        // arity reverses this, with charac as the name and list as the serializer.
        return when (arity) {
            10 -> {
                val serializer = charac as EnumTypeSerializer
                // A non-null override is returned as is; otherwise a new descriptor is built with
                // one element per constant name, in the order of values.
                var result = serializer.overrideDescriptor as TypeDescriptor?
                if (result == null) {
                    val serialName = list as String
                    val values = serializer.values as Array<Enum<*>>
                    val created = EnumTypeDescriptor(serialName, values.size)
                    result = created
                    for (entry in values) {
                        created.addElement(entry.name, false)
                    }
                }
                result
            }
            else -> Factories.buildStructureDescriptor(
                charac as String,
                ClassKind,
                arrayOf<TypeDescriptor>(),
                BuilderAction(4, list as EnumTypeSerializer)
            )
        }
    }

    /**
     * Arities 0–4 and 6–8 run perform() and return Unit; 5 returns a list of matches; 9–12 serve
     * serialization.
     */
    override fun invoke(): Any? = when (arity) {
        0 -> {
            perform()
            Unit
        }
        1 -> {
            perform()
            Unit
        }
        2 -> {
            perform()
            Unit
        }
        3 -> {
            perform()
            Unit
        }
        4 -> {
            perform()
            Unit
        }
        5 -> {
            val queryState = list as ObservableValue
            // An empty query skips filtering, so every item is returned.
            val queryEmpty = androidx.compose.material3.q0_2.b(queryState).length == 0
            var matches: Iterable<*> = androidx.compose.material3.q0_2.a(charac as ObservableValue)
            if (!queryEmpty) {
                val filtered = ArrayList<Any?>()
                for (item in matches) {
                    if (StringSearch.containsText((item as Trigger).title, queryState.value as String, true)) {
                        filtered.add(item)
                    }
                }
                // Matching items keep their original relative order.
                matches = filtered
            }
            matches
        }
        6 -> {
            perform()
            Unit
        }
        7 -> {
            perform()
            Unit
        }
        8 -> {
            perform()
            Unit
        }
        9 -> SerializerHolder((charac as SerializerFactory).compute.invoke(list as TypeToken) as TypeSerializer)
        10 -> descriptor()
        // descriptor() branches on arity again, so 11 always gets the class-kind structure
        // descriptor and 10 the enum one.
        11 -> descriptor()
        12 -> {
            // Maps every alternative element name to its index; a name used twice is an error.
            val descriptor = charac as TypeDescriptor
            val format = list as JsonFormat
            // LinkedHashMap keeps aliases in element order, then in the order each annotation
            // lists them.
            val names: MutableMap<String, Int> = LinkedHashMap()
            Checks.verify(descriptor, format)
            val count = descriptor.elementCount()
            for (index in 0 until count) {
                val annotations = descriptor.elementAnnotations(index)
                val found = ArrayList<Any?>()
                for (annotation in annotations) {
                    if (annotation is AlternativeNames) {
                        found.add(annotation)
                    }
                }
                // A null result means this element has no alternative names and adds nothing to
                // the map.
                val alternative = CollectionUtils.pickOrNull(found) as AlternativeNames?
                if (alternative != null) {
                    val aliases = alternative.names()
                    if (aliases != null) {
                        for (alias in aliases) {
                            // Example: if element 0 lists alias "a" and element 2 also lists "a",
                            // the error names element 2, then element 0. An alias repeated within
                            // one element also throws.
                            if (names.containsKey(alias)) {
                                throw SerialException(
                                    StringHelpers.builderOf("The suggested name '", alias, "' for property ")
                                        .append(descriptor.elementName(index))
                                        .append(" is already one of the names for property ")
                                        .append(descriptor.elementName((MapUtils.valueFor(alias, names) as Number).toInt()))
                                        .append(" in ")
                                        .append(descriptor).toString(),
                                    1
                                )
                            }
                            names[alias] = index
                        }
                    }
                }
            }
            // With no aliases at all, the shared EmptyMap is returned instead of the new map.
            if (names.isEmpty()) EmptyMap else names
        }
        else -> {
            val descriptor = charac as TypeDescriptor
            val count = descriptor.elementCount()
            val result = arrayOfNulls<String>(count)
            if (count > 0) {
                descriptor.elementName(0)
                StringHelpers.requireValue(list)
                throw NullPointerException()
            }
            result
        }
    }

    public fun perform() {
        when (arity) {
            0 -> {
                val pageIndex = charac as ObservableInt
                val direction = list as ObservableValue
                // Only moves back from pages above 0. Example: page 2 becomes 1, and page 0 stays
                // at 0.
                if (Helpers.intValue(pageIndex) > 0) {
                    // Direction is set before the index changes, so observers of the index already
                    // see Backward.
                    direction.value = NavDirection.Backward
                    val previous = Helpers.intValue(pageIndex) - 1
                    (pageIndex as ObservableIntImpl).setInt(previous)
                }
            }
            1 -> {
                val page = Helpers.intValue(charac as ObservableInt)
                // Pages 1–4 have their own screen event; any other value, 0 included, is logged as
                // the mood screen.
                val screen = when (page) {
                    1 -> AnalyticsEvent.SelectEmotionsScreen
                    2 -> AnalyticsEvent.SelectTriggersScreen
                    3 -> AnalyticsEvent.AddNoteScreen
                    4 -> AnalyticsEvent.TrackingRecapScreen
                    else -> AnalyticsEvent.SelectMoodScreen
                }
                // Logged before the close callback runs, so the event is recorded even if the
                // callback leaves the screen.
                Analytics.track(
                    arrayOf(
                        screen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.Close,
                        AnalyticsEvent.Button,
                        AnalyticsEvent.Tapped
                    )
                )
                (list as () -> Any?).invoke()
            }
            2 -> {
                (charac as (Emotion) -> Unit).invoke(list as Emotion)
            }
            3 -> {
                (charac as (Trigger) -> Unit).invoke(list as Trigger)
            }
            4 -> {
                // Tracked before navigating, so the tap is logged while this screen is still
                // current.
                Analytics.track(
                    arrayOf(
                        AnalyticsEvent.OnboardingAppHelpScreen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.Continue,
                        AnalyticsEvent.Button,
                        AnalyticsEvent.Tapped
                    )
                )
                (charac as (Destination) -> Unit).invoke(list as Destination)
            }
            6 -> {
                val events = arrayOf(
                    AnalyticsEvent.PersonalDataScreen,
                    AnalyticsEvent.Separator,
                    AnalyticsEvent.Gender,
                    AnalyticsEvent.List,
                    AnalyticsEvent.Tapped
                )
                val gender = charac as Gender
                // The chosen gender is sent as an event property before the state is updated.
                Analytics.trackWithProperties(events, Factories.mapOfPair(Pair("Gender", gender)))
                (list as ObservableValue).value = gender
            }
            7 -> {
                Analytics.track(
                    arrayOf(
                        AnalyticsEvent.DailyRemindersScreen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.AddNew,
                        AnalyticsEvent.Reminder,
                        AnalyticsEvent.Tapped
                    )
                )
                val reminders = list as ObservableValue
                val current = reminders.value as List<*>
                val scheduler = ReminderScheduler
                // Example: with 2 reminders the new one gets id 3.
                val nextId = (reminders.value as List<*>).size + 1
                reminders.value = CollectionUtils.appended(current, Reminder("12:00", nextId, true))
                // Scheduling runs after the list already holds the new reminder.
                scheduler.schedule(charac as Context)
            }
            else -> {
                val context = (charac as View).context
                val window = (context as Activity).window
                val colors = list as androidx.compose.material3.k0_2
                // Status and navigation bars both take the same colour from colors.q().
                window.statusBarColor = androidx.compose.ui.graphics.a.p(colors.q())
                window.navigationBarColor = androidx.compose.ui.graphics.a.p(colors.q())
                // SDK 30 and up, 26 through 29, and below 26 each use a different insets
                // controller.
                val sdk = Build.VERSION.SDK_INT
                (if (sdk >= 30) InsetsControllerApi30(window) else if (sdk >= 26) InsetsControllerApi26(window) else InsetsControllerLegacy(window)).applyStyle()
            }
        }
    }
}
