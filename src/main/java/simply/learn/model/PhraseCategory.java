/*
 * Lists phrase categories with a title and icon resource, numeric id, order value, track, paid
 * flag, optional app variant and in-app purchase id. The static helpers merge these constants with
 * SpecialCategory's values into one list sorted by CategoryOrderComparator. They then filter it by
 * track and variant, look a category up by id, or group categories that hold favorites by track.
 * Whether a category is locked depends on AccessControl full access, the per-variant rule in
 * isPaid and PurchaseVerifier. The three constructors differ: one takes the variant and raw
 * product id, one leaves both null, and one builds the product id through LanguageUtils.
 */
package simply.learn.model;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import simply.learn.AppConfig;
import simply.learn.logic.billing.PurchaseVerifier;
import simply.learn.logic.ui.AppLogger;
import simply.learn.logic.util.AccessControl;
import simply.learn.logic.util.LanguageUtils;
import simply.learn.norwegian.R;

public enum PhraseCategory implements Category {

    //Thai
    SONGKRAN(R.string.songkran, R.drawable.songkran, 1001, 10, Track.FAN_TRACK, false, AppVariant.THAI, "songkran"),
    /**
     * Variant constants use the eight-argument constructor, so their product id is stored exactly
     * as written and never goes through buildIapId.
     */
    BANGKOK(R.string.bangkok, R.drawable.bangkok, 17, 20, Track.FAN_TRACK, true, AppVariant.THAI, "bangkok"),
    THAI_CUISINE(R.string.thai_cuisine, R.drawable.thai_cuisine, 18, 30, Track.FAN_TRACK, true, AppVariant.THAI, "thai_cuisine"),
    THAI_SWEETS(R.string.thai_sweets, R.drawable.thai_sweets, 19, 40, Track.FAN_TRACK, true, AppVariant.THAI, "thai_sweets"),
    ISAN(R.string.isan, R.drawable.isan, 20, 50, Track.FAN_TRACK, true, AppVariant.THAI, "isan"),
    THAI_CONSONANTS(R.string.thai_consonants, R.drawable.thai_consonants, 21, 60, Track.FAN_TRACK, true, AppVariant.THAI, "thai_consonants"),
    THAI_VOWELS(R.string.thai_vowels, R.drawable.thai_vowels, 22, 70, Track.FAN_TRACK, true, AppVariant.THAI, "thai_vowels"),

    //Chinese
    CHINESE_DISHES(R.string.chinese_dishes, R.drawable.chinese_dishes, 40, 10, Track.FAN_TRACK, true, AppVariant.CHINESE, "chinese_dishes"),
    CHINESE_SNACKS(R.string.chinese_snacks, R.drawable.chinese_snacks, 41, 20, Track.FAN_TRACK, true, AppVariant.CHINESE, "chinese_snacks"),
    CHINESE_DRINKS(R.string.chinese_drinks, R.drawable.chinese_drinks, 42, 30, Track.FAN_TRACK, true, AppVariant.CHINESE, "chinese_drinks"),
    CHINESE_SWEETS(R.string.chinese_sweets, R.drawable.chinese_sweets, 43, 40, Track.FAN_TRACK, true, AppVariant.CHINESE, "chinese_sweets"),
    CHINESE_PLACES(R.string.chinese_places, R.drawable.bangkok, 44, 50, Track.FAN_TRACK, true, AppVariant.CHINESE, "chinese_places"),
    CHINESE_WISHES(R.string.chinese_wishes, R.drawable.chinese_wishes, 45, 60, Track.FAN_TRACK, true, AppVariant.CHINESE, "chinese_newyear_wishes"),
    CHINESE_NEWYEAR(R.string.chinese_newyear, R.drawable.chinese_newyear, 46, 70, Track.FAN_TRACK, true, AppVariant.CHINESE, "chinese_newyear"),

    //German
    GERMAN_CUISINE(R.string.german_cuisine, R.drawable.german_cuisine, 30, 10, Track.FAN_TRACK, true, AppVariant.GERMAN, "german_cuisine"),
    GERMAN_DESSERTS(R.string.german_desserts, R.drawable.german_desserts, 31, 20, Track.FAN_TRACK, true, AppVariant.GERMAN, "german_desserts"),
    GERMAN_DRINKS(R.string.german_drinks, R.drawable.german_drinks, 33, 30, Track.FAN_TRACK, true, AppVariant.GERMAN, "german_drinks"),
    GERMAN_SLANG(R.string.german_slang, R.drawable.german_slang, 32, 40, Track.FAN_TRACK, true, AppVariant.GERMAN, "german_slang"),
    GERMAN_ALPHABET(R.string.german_alphabet, R.drawable.german_alphabet, 34, 50, Track.FAN_TRACK, true, AppVariant.GERMAN, "german_alphabet"),

    //Korean
    KOREAN_NUMBERS(R.string.ios_korean_numbers2, R.drawable.numbers, 5, 11, Track.BEGINNER_TRACK, false, AppVariant.KOREAN, null),

    //Spanish
    MEXICAN_FOOD(R.string.mexican_food, R.drawable.mexican_food, 52, 10, Track.FAN_TRACK, true, AppVariant.SPANISH, "mexican_food"),
    MEXICAN_DRINKS(R.string.mexican_drinks, R.drawable.mexican_drinks, 50, 20, Track.FAN_TRACK, true, AppVariant.SPANISH, "mexican_drinks"),
    MEXICAN_SWEETS(R.string.mexican_sweets, R.drawable.mexican_sweets, 51, 30, Track.FAN_TRACK, true, AppVariant.SPANISH, "mexican_sweets"),

    //Special - not show in Category selection
    FAVORITE(R.string.favorite, R.drawable.favorites, 10000, 10, null, false),
    /**
     * FAVORITE and FAILED_IN_QUIZ have no track, so getCategoriesForTrack never returns them;
     * groupByTrack keeps them even when no favorite phrase falls in them.
     */
    FAILED_IN_QUIZ(R.string.failed_in_quiz, R.drawable.failed_in_quiz, 10001, 20, null, false),

    //Global
    NUMBERS(R.string.numbers, R.drawable.numbers, 1, 10, Track.BEGINNER_TRACK, false),
    /**
     * With seven arguments this picks the String constructor, so productId becomes
     * LanguageUtils.buildIapId(null) and language stays null.
     */
    TIME_AND_DATE(R.string.timeanddate, R.drawable.time_and_date, 111, 20, Track.BEGINNER_TRACK, false, null),
    CONVERSATION(R.string.basic_conversation, R.drawable.conversation, 100, 30, Track.BEGINNER_TRACK, false),

    GREETINGS(R.string.greetings, R.drawable.greetings, 101, 10, Track.TRAVELLER_BASICS_TRACK, false),
    DIRECTIONS(R.string.directions, R.drawable.directions, 102, 20, Track.TRAVELLER_BASICS_TRACK, false),
    DIRECTIONS_WORD(R.string.directions_words, R.drawable.directions_words, 110, 30, Track.TRAVELLER_BASICS_TRACK, false),
    EATING_OUT(R.string.eating_out, R.drawable.eating_out, 104, 40, Track.TRAVELLER_BASICS_TRACK, false, null),
    SIGHTSEEING(R.string.sightseeing, R.drawable.sightseeing, 106, 50, Track.TRAVELLER_BASICS_TRACK, false, null),
    SHOPPING(R.string.shopping, R.drawable.shopping, 105, 60, Track.TRAVELLER_BASICS_TRACK, false, null),
    EMERGENCY(R.string.emergency, R.drawable.emergency, 108, 70, Track.TRAVELLER_BASICS_TRACK, false, null),
    ACCOMMODATION(R.string.accommodation, R.drawable.accommodation, 103, 80, Track.TRAVELLER_BASICS_TRACK, false, null),

    /**
     * Paid global categories pass a short product stem, which the seven-argument constructor turns
     * into the full id with buildIapId.
     */
    ADV_CONVERSATION(R.string.adv_conversation, R.drawable.adv_conversation, 200, 10, Track.TRAVELLER_ADVANCED_TRACK, true, "conversation"),
    HEALTH(R.string.health, R.drawable.health, 109, 20, Track.TRAVELLER_ADVANCED_TRACK, true, "health"),
    BORDER_CROSSING(R.string.border_crossing, R.drawable.border_crossing, 120, 30, Track.TRAVELLER_ADVANCED_TRACK, true, "border"),
    QUESTIONS(R.string.questions, R.drawable.questions, 14, 40, Track.TRAVELLER_ADVANCED_TRACK, true, "questions"),
    PLACES(R.string.places, R.drawable.places, 15, 50, Track.TRAVELLER_ADVANCED_TRACK, true, "places"),
    FOOD(R.string.food, R.drawable.food, 6, 60, Track.TRAVELLER_ADVANCED_TRACK, true, "food"),
    VEGETABLES(R.string.vegetables, R.drawable.vegetables, 8, 70, Track.TRAVELLER_ADVANCED_TRACK, true, "vegetables"),
    FRUITS(R.string.fruits, R.drawable.fruits, 7, 80, Track.TRAVELLER_ADVANCED_TRACK, true, "fruits"),
    COLORS(R.string.colors, R.drawable.colors, 2, 90, Track.TRAVELLER_ADVANCED_TRACK, true, "colors"),

    ROMANCE(R.string.romance, R.drawable.romance, 107, 10, Track.EXPERT_TRACK, true, "romance"),
    ROMANCE2(R.string.romance2, R.drawable.romance2, 201, 20, Track.EXPERT_TRACK, true, "romance2"),
    POST_OFFICE(R.string.post_office, R.drawable.post_office, 122, 30, Track.EXPERT_TRACK, true, "post"),
    PHONE_AND_INTERNET(R.string.phoneandinternet, R.drawable.phone_and_internet, 123, 40, Track.EXPERT_TRACK, true, "phone"),
    BANKING(R.string.banking, R.drawable.banking, 124, 50, Track.EXPERT_TRACK, true, "banking"),
    OCCUPATIONS(R.string.occupations, R.drawable.occupations, 13, 60, Track.EXPERT_TRACK, true, "occupations"),
    BUSINESS_TALK(R.string.business_talk, R.drawable.business_talk, 202, 70, Track.EXPERT_TRACK, true, "business"),
    HOBBIES(R.string.hobbies, R.drawable.hobbies, 16, 80, Track.EXPERT_TRACK, true, "hobbies"),
    FEELINGS(R.string.feelings, R.drawable.feelings, 10, 90, Track.EXPERT_TRACK, true, "feelings"),
    BODY(R.string.body, R.drawable.body, 9, 100, Track.EXPERT_TRACK, true, "body"),
    ANIMALS(R.string.animals, R.drawable.animals, 12, 110, Track.EXPERT_TRACK, true, "animals"),
    FAMILY(R.string.family, R.drawable.family, 4, 120, Track.EXPERT_TRACK, true, "family"),
    COUNTRIES(R.string.countries, R.drawable.countries, 3, 130, Track.EXPERT_TRACK, true, "countries"),

    /**
     * Has no track, like the special categories, and is always kept by groupByTrack.
     */
    ALL_PHRASES(R.string.all_phrases, R.drawable.all_phrases, 199, 30, null, false);

    private int titleRes;
    private int iconRes;
    private int categoryId;
    private Track track;
    private boolean purchasable;
    private int order;
    /**
     * Stays null for constants built with the six-argument constructor.
     */
    private String productId;
    /**
     * Null means the category is not tied to one variant and is offered in every course.
     */
    private AppVariant language;

    /**
     * Stores the variant and the product id unchanged, with no logging and no buildIapId.
     */
    PhraseCategory(int title, int icon, int id, int order, Track track, boolean paid, AppVariant appVariant, String iapId) {
        this.titleRes = title;
        this.iconRes = icon;
        categoryId = id;
        this.order = order;
        this.track = track;
        purchasable = paid;
        language = appVariant;
        productId = iapId;
    }

    /**
     * Walks the merged, sorted list and keeps categories on the given track. Among PhraseCategory
     * constants, a variant-specific one is kept only when its variant matches the running app.
     * Example: for FAN_TRACK on the GERMAN variant, the only PhraseCategory constants kept are the
     * five GERMAN_ ones. Categories of other types on the track pass without the variant test.
     */
    public static List<Category> getCategoriesForTrack(@NonNull Context context, Track track) {
        List<Category> categories = new ArrayList<>();
        for (Category category : getAllCategories()) {
            if (category.getTrack() != null && category.getTrack().equals(track)) {
                AppVariant language = LanguageUtils.getAppVariant(context);
                // KOREAN_NUMBERS is matched by its string form and added only for the KOREAN
                // variant; the continue skips the general check below.
                if (String.valueOf(category).equals("KOREAN_NUMBERS")) {
                    if (language.equals(AppVariant.KOREAN)) {
                        categories.add(category);
                    }
                    continue;
                }
                // A variant-specific category belongs to its own course only.
                if (category instanceof PhraseCategory && ((PhraseCategory) category).language != null && !language.equals(((PhraseCategory) category).language)) {
                    continue;
                }
                categories.add(category);
            }
        }

        return categories;
    }


    /**
     * Returns the first category with this id in the sorted merged list, or null when none
     * matches, so callers must handle null.
     */
    public static Category findById(int id) {
        for (Category category : getAllCategories()) {
            if (category.getId() == id) {
                return category;
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call, so callers may sort or remove entries without touching the
     * enum data.
     */
    public static List<Category> getAllCategories() {
        List<Category> allCategories = new ArrayList<>();
        allCategories.addAll(Arrays.asList(values()));
        allCategories.addAll(Arrays.asList(SpecialCategory.values()));
        Collections.sort(allCategories, new CategoryOrderComparator());
        return allCategories;
    }

    /**
     * isLocked holds the result of hasFullAccess(). When it is true the category is never locked;
     * otherwise it is locked only if it is paid and not yet purchased.
     */
    protected static boolean checkLocked(Context context, Category category) {
        boolean isLocked = new AccessControl(context).hasFullAccess();
        AppLogger.log("Category: ", "isLocked: " + isLocked);
        if (isLocked)
            return false;
        return category.isPaid(context) && !PurchaseVerifier.isPurchased(context, category);
    }


    /**
     * Leaves productId and language null, so the category is free of variant limits and has no
     * product id.
     */
    PhraseCategory(int title, int icon, int id, int order, Track track, boolean paid) {
        this.titleRes = title;
        this.iconRes = icon;
        categoryId = id;
        this.track = track;
        purchasable = paid;
        this.order = order;
    }

    /**
     * Logs the raw stem and builds productId from it; language is left null.
     */
    PhraseCategory(int title, int icon, int id, int order, Track track, boolean paid, String iapId) {
        titleRes = title;
        iconRes = icon;
        categoryId = id;
        this.track = track;
        purchasable = paid;
        this.order = order;
        AppLogger.log("Category: ", "iap "+iapId+", Flavor_platform google, BuildConfig.CULTURE.getLangCode() "+AppConfig.CULTURE.getLangCode());
        productId = LanguageUtils.buildIapId(iapId);
    }

    @Override
    public String getIapId() {
        return productId;
    }

    @Override
    public int getIcon() {
        return iconRes;
    }

    @Override
    public Track getTrack() {
        return track;
    }

    @Override
    public int getId() {
        return categoryId;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(titleRes);
    }

    @Override
    public boolean isLocked(Context context) {
        return checkLocked(context, this);
    }

    /**
     * On the THAI and GERMAN variants, ROMANCE, COLORS, COUNTRIES, FAMILY and POST_OFFICE are free
     * whatever their flag says. Example: COLORS gives false on GERMAN and true on SPANISH.
     */
    @Override
    public boolean isPaid(Context context) {

        AppVariant language = LanguageUtils.getAppVariant(context);

        if (Arrays.asList(new AppVariant[]{AppVariant.THAI, AppVariant.GERMAN}).contains(language)) {
            if (Arrays.asList(new PhraseCategory[]{ROMANCE, COLORS, COUNTRIES, FAMILY, POST_OFFICE}).contains(this)) {
                return false;
            }
        }

        return purchasable;
    }

    /**
     * Keeps each category that has at least one favorite phrase, plus FAVORITE, ALL_PHRASES and
     * FAILED_IN_QUIZ, and optionally drops FAVORITE. It then sorts with trackless categories first
     * and splits runs of equal track into a LinkedHashMap. Keys follow track order, and trackless
     * entries share the null key. Each value is a subList view of the same local list.
     */
    public static Map<Track, List<Category>> groupByTrack(boolean filterFavorite) {

        List<Category> categories = new ArrayList<>(getAllCategories());

        Iterator<Category> categoryIterator = categories.iterator();
        while (categoryIterator.hasNext()) {
            Category category = categoryIterator.next();

            boolean isRemove = true;
            // FavoritePhrases.getAll() is called once for every category while the list is
            // filtered.
            for (Phrase phrase : FavoritePhrases.getAll()) {
                if (category.equals(phrase.getCategory())) {
                    isRemove = false;
                    break;
                }
            }

            if (isRemove) {
                if (!Arrays.asList(new PhraseCategory[]{PhraseCategory.FAVORITE, PhraseCategory.ALL_PHRASES, PhraseCategory.FAILED_IN_QUIZ}).contains(category)) {
                    categoryIterator.remove();
                }
            }
        }

        if (filterFavorite) {
            Iterator<Category> iterator = categories.iterator();
            while (iterator.hasNext()) {
                Category category = iterator.next();
                if (PhraseCategory.FAVORITE.equals(category)) {
                    iterator.remove();
                }
            }
        }

        Map<Track, List<Category>> categoriesPerTrack = new LinkedHashMap<>();
        Collections.sort(categories, new CategoryComparator());
        int startIndex = 0;
        // Example: with filterFavorite true and favorites only in NUMBERS and GREETINGS, the
        // sorted list is two trackless entries, then NUMBERS, then GREETINGS. At i=2 the track
        // changes, so null maps to [0,2). At i=3 BEGINNER_TRACK maps to [2,3), and because i is
        // last, TRAVELLER_BASICS_TRACK maps to [3,4).
        for (int i = 0; i < categories.size(); i++) {
            Category category = categories.get(i);
            Track track = category.getTrack();
            if (i > 0) {
                Category previousCategory = categories.get(i - 1);
                Track previousTrack = previousCategory.getTrack();
                // Null tracks sit only at the front after sorting, so only a non-null track can
                // begin a new group.
                if (track != null && !track.equals(previousTrack)) {
                    List<Category> subList = categories.subList(startIndex, i);
                    categoriesPerTrack.put(previousTrack, subList);
                    startIndex = i;
                    // the last category opens a group of its own
                    if (i == categories.size() - 1) {
                        categoriesPerTrack.put(track, categories.subList(i, categories.size()));
                    }
                } else if (i == categories.size() - 1) {
                    List<Category> subList = categories.subList(startIndex, categories.size());
                    categoriesPerTrack.put(previousTrack, subList);
                    startIndex = i;
                }
            }
        }

        return categoriesPerTrack;
    }

}
