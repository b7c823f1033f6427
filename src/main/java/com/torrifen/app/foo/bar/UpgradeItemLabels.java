/*
 * Maps the English names of upgrade items to string resource ids so callers can show a localised
 * label for a name. A single instance, built on first use through the nested holder, fills the
 * table in its constructor and only reads it afterwards. resolve looks up the id and fetches the
 * text through AppUtils, so only ids are stored and the text comes from the application's
 * resources on each call. Names with no entry are returned unchanged.
 */
package com.torrifen.app.foo.bar;

import com.talratro.trumpet.R;

import java.util.HashMap;

public class UpgradeItemLabels {
    /**
     * Keys are exact, case-sensitive display names, so "WiFi" matches but "wifi" does not. Values
     * are R.string ids. The map is written only in the constructor.
     */
    private final HashMap<String, Integer> itemStringIds = new HashMap<>();

    /**
     * The first call loads Holder, which creates the instance once; every later call returns that
     * same object.
     */
    public static UpgradeItemLabels getInstance() {
        return Holder.instance;
    }

    /**
     * Each put adds one name, and a repeated key would replace the earlier id, so a name's label
     * comes from its last put. Adding an item needs a matching string resource and an entry here
     * spelled exactly as callers pass the name.
     */
    private UpgradeItemLabels() {
        itemStringIds.put("All Night Dancing", R.string.upgrade_item_all_night_dancing);
        itemStringIds.put("Safety Deposit Box", R.string.upgrade_item_safety_deposit_box);
        itemStringIds.put("Outdoor Area", R.string.upgrade_item_outdoor_area);
        itemStringIds.put("Rest Area", R.string.upgrade_item_rest_area);
        itemStringIds.put("Deli", R.string.upgrade_item_deli);
        itemStringIds.put("Banana Boating", R.string.upgrade_item_banana_boating);
        itemStringIds.put("Bar", R.string.upgrade_item_bar);
        itemStringIds.put("Ice Cream Shop", R.string.upgrade_item_ice_cream_shop);
        itemStringIds.put("Chef's Table", R.string.upgrade_item_chefs_table);
        itemStringIds.put("Takeaway Service", R.string.upgrade_item_takeaway_service);
        itemStringIds.put("Cloakroom", R.string.upgrade_item_cloakroom);
        itemStringIds.put("Information Headset", R.string.upgrade_item_information_headset);
        itemStringIds.put("Karaoke", R.string.upgrade_item_karaoke);
        itemStringIds.put("Wine Tasting", R.string.upgrade_item_wine_tasting);
        itemStringIds.put("Pub Quiz", R.string.upgrade_item_pub_quiz);
        itemStringIds.put("WiFi", R.string.upgrade_item_wifi);
        itemStringIds.put("Fetes", R.string.upgrade_item_fetes);
        itemStringIds.put("VIP Area", R.string.upgrade_item_vip_area);
        itemStringIds.put("Live Music", R.string.upgrade_item_live_music);
        itemStringIds.put("Restaurant", R.string.upgrade_item_restaurant);
        itemStringIds.put("Laundry Service", R.string.upgrade_item_laundry_service);
        itemStringIds.put("Car Hire", R.string.upgrade_item_car_hire);
        itemStringIds.put("Concerts", R.string.upgrade_item_concerts);
        itemStringIds.put("Food Court", R.string.upgrade_item_food_court);
        itemStringIds.put("Mail Order Service", R.string.upgrade_item_mail_order_service);
        itemStringIds.put("Carry to Car Service", R.string.upgrade_item_carry_to_car_service);
        itemStringIds.put("Customer Parking", R.string.upgrade_item_customer_parking);
        itemStringIds.put("e-Commerce", R.string.upgrade_item_ecommerce);
        itemStringIds.put("Gift Wrapping", R.string.upgrade_item_gift_wrapping);
        itemStringIds.put("Personal Shopping", R.string.upgrade_item_personal_shopping);
        itemStringIds.put("Beauty Treatments", R.string.upgrade_item_beauty_treatments);
        itemStringIds.put("Yoga Classes", R.string.upgrade_item_yoga_classes);
        itemStringIds.put("Personal Training", R.string.upgrade_item_personal_tTraining);
        itemStringIds.put("Spinning Classes", R.string.upgrade_item_spinning_classes);
        itemStringIds.put("Health Club", R.string.upgrade_item_health_club);
        itemStringIds.put("Health Products", R.string.upgrade_item_health_products);
        itemStringIds.put("International Foods", R.string.upgrade_item_international_foods);
        itemStringIds.put("Food Tastings", R.string.upgrade_item_food_tastings);
        itemStringIds.put("Cookery Lessons", R.string.upgrade_item_cookery_lessons);
        itemStringIds.put("Car Wash", R.string.upgrade_item_car_wash);
        itemStringIds.put("Service Station", R.string.upgrade_item_service_station);
        itemStringIds.put("CCTV", R.string.upgrade_item_cctv);
        itemStringIds.put("Theatre Productions", R.string.upgrade_item_theatre_productions);
        itemStringIds.put("Swimming Pool", R.string.upgrade_item_swimming_pool);
        itemStringIds.put("Sun Loungers", R.string.upgrade_item_sun_loungers);
        itemStringIds.put("Charity Evenings", R.string.upgrade_item_charity_evenings);
        itemStringIds.put("Staff Gym", R.string.upgrade_item_staff_gym);
        itemStringIds.put("Snorkling", R.string.upgrade_item_snorkling);
        itemStringIds.put("Seminars", R.string.upgrade_item_seminars);
        itemStringIds.put("Rapid Response Unit", R.string.upgrade_item_rapid_response_unit);
        itemStringIds.put("Premiere", R.string.upgrade_item_premiere);
        itemStringIds.put("Park Bench", R.string.upgrade_item_park_bench);
        itemStringIds.put("Open Days", R.string.upgrade_item_open_days);
        itemStringIds.put("Landscape Gardening", R.string.upgrade_item_landscape_gardening);
        itemStringIds.put("Hiking Trail", R.string.upgrade_item_hiking_trail);
        itemStringIds.put("Helipad", R.string.upgrade_item_helipad);
        itemStringIds.put("Guided Tours", R.string.upgrade_item_guided_tours);
        itemStringIds.put("First Class Area", R.string.upgrade_item_first_class_area);
        itemStringIds.put("Equipment Rental", R.string.upgrade_item_equipment_rental);
        itemStringIds.put("Duty Free", R.string.upgrade_item_duty_free);
        itemStringIds.put("Dry Cleaning", R.string.upgrade_item_dry_cleaning);
        itemStringIds.put("Cruise", R.string.upgrade_item_cruise);
        itemStringIds.put("Corporate Box", R.string.upgrade_item_corporate_box);
        itemStringIds.put("Gluten Free", R.string.upgrade_item_gluten_free);
        itemStringIds.put("Casino", R.string.upgrade_item_casino);
        itemStringIds.put("Private Banking", R.string.upgrade_item_private_banking);
        itemStringIds.put("Concierge", R.string.upgrade_item_concierge);
        itemStringIds.put("Disabled Access", R.string.upgrade_item_disabled_access);
        itemStringIds.put("Cupcakes", R.string.upgrade_item_cupcakes);
    }

    /**
     * The localised name of a known item; any other name is returned as it is.
     */
    public String resolve(String name) {
        // A null or unknown name gives a null id, so the name itself is returned, including null.
        // For example, "Deli" gives the upgrade_item_deli text, while "Bakery" comes back as
        // "Bakery".
        Integer stringId = itemStringIds.get(name);
        // AppUtils.getString reads through AppController's resources on each call, so a change of
        // app locale shows up without rebuilding this table.
        return stringId == null ? name : AppUtils.getString(stringId);
    }

    /**
     * The JVM initialises this class, and so builds the table, only when getInstance first reads
     * its field.
     */
    static class Holder {
        private static final UpgradeItemLabels instance = new UpgradeItemLabels();
    }
}
