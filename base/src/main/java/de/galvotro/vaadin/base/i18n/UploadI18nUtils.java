/*
 * Localizes Vaadin Upload components from translation keys. For each locale, createLocalizedI18n
 * builds one UploadI18N by calling TranslationUtils.optionalTranslate for every key constant, and
 * a shared concurrent map caches the result. If no key resolves, the map stores a shared blank
 * sentinel instead. The public localize overloads resolve the locale, fetch the cached object,
 * then copy only its non-null values onto the target UploadI18N, so any string without a
 * translation keeps the value the target already had.
 */
package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.upload.Upload;
import com.vaadin.flow.component.upload.UploadI18N;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Stateless holder of static helpers; its only shared state is the per-locale cache below, which
 * all callers in the JVM share.
 */
public class UploadI18nUtils {

  /**
   * Keys are the Upload class's fully qualified name plus a dot, so KEY_DROPFILES_ONE becomes
   * "com.vaadin.flow.component.upload.Upload.dropFiles_one"; translation bundles must use these
   * exact names.
   */
  private static final String I18N_UPLOAD_PREFIX = Upload.class.getName() + ".";

  public static final String KEY_DROPFILES_ONE = I18N_UPLOAD_PREFIX + "dropFiles_one";
  public static final String KEY_DROPFILES_MANY = I18N_UPLOAD_PREFIX + "dropFiles_many";
  public static final String KEY_ADDFILES_ONE = I18N_UPLOAD_PREFIX + "addFiles_one";
  public static final String KEY_ADDFILES_MANY = I18N_UPLOAD_PREFIX + "addFiles_many";
  public static final String KEY_FILE_RETRY = I18N_UPLOAD_PREFIX + "file_retry";
  public static final String KEY_FILE_START = I18N_UPLOAD_PREFIX + "file_start";
  public static final String KEY_FILE_REMOVE = I18N_UPLOAD_PREFIX + "file_remove";
  public static final String KEY_ERROR_TOOMANYFILES = I18N_UPLOAD_PREFIX + "error_tooManyFiles";
  public static final String KEY_ERROR_FILEISTOOBIG = I18N_UPLOAD_PREFIX + "error_fileIsTooBig";
  public static final String KEY_ERROR_INCORRECTFILETYPE =
      I18N_UPLOAD_PREFIX + "error_incorrectFileType";
  public static final String KEY_UPLOADING_STATUS_CONNECTING =
      I18N_UPLOAD_PREFIX + "uploading_status_connecting";
  public static final String KEY_UPLOADING_STATUS_STALLED =
      I18N_UPLOAD_PREFIX + "uploading_status_stalled";
  public static final String KEY_UPLOADING_STATUS_PROCESSING =
      I18N_UPLOAD_PREFIX + "uploading_status_processing";
  public static final String KEY_UPLOADING_STATUS_HELD =
      I18N_UPLOAD_PREFIX + "uploading_status_held";
  public static final String KEY_UPLOADING_REMAININGTIME_PREFIX =
      I18N_UPLOAD_PREFIX + "uploading_remainingTime_prefix";
  public static final String KEY_UPLOADING_REMAININGTIME_UNKNOWN =
      I18N_UPLOAD_PREFIX + "uploading_remainingTime_unknown";
  public static final String KEY_UPLOADING_ERROR_SERVERUNAVAILABLE =
      I18N_UPLOAD_PREFIX + "uploading_error_serverUnavailable";
  public static final String KEY_UPLOADING_ERROR_UNEXPECTEDSERVERERROR =
      I18N_UPLOAD_PREFIX + "uploading_error_unexpectedServerError";
  public static final String KEY_UPLOADING_ERROR_FORBIDDEN =
      I18N_UPLOAD_PREFIX + "uploading_error_forbidden";
  public static final String KEY_UNITS_SIZE = I18N_UPLOAD_PREFIX + "units_size";
  public static final String KEY_UNITS_SIZEBASE = I18N_UPLOAD_PREFIX + "units_sizeBase";

  /**
   * Entries are computed once per locale and never removed or refreshed, so translations added
   * later for a locale already seen are not picked up while the class stays loaded.
   */
  private static final ConcurrentMap<Locale, UploadI18N> I18N_UPLOAD_CACHE =
      new ConcurrentHashMap<>();
  /**
   * Sentinel meaning no key resolved for a locale; it is compared by identity, so only this
   * instance signals the empty case, and it is never returned to callers.
   */
  private static final UploadI18N I18N_UPLOAD_BLANK = new UploadI18N();

  private UploadI18nUtils() {

  }

  /**
   * "Translates" the given upload component by setting an {@link UploadI18N} object with translated
   * strings. For locating the correct strings the current UI's locale is being used.
   *
   * @param component upload component to localize
   */
  public static void localize(Upload component) {
    // A null locale is resolved further down via TranslationUtils.getLocale(): the current UI's
    // locale, then the provider's first locale, then the JVM default.
    localize(component, null);
  }

  /**
   * "Translates" the given upload component by setting an {@link UploadI18N} object with translated
   * strings. For locating the correct strings the given locale is being used.
   *
   * @param component upload component to localize
   * @param locale locale for which to localize the upload
   */
  public static void localize(Upload component, Locale locale) {
    // Merges into the component's current i18n object, which may be null if none was set yet.
    UploadI18N i18n = localize(component.getI18n(), locale);
    // Null only when no translations exist for the locale and the component had no i18n object;
    // the component is then left untouched.
    if (i18n != null) {
      component.setI18n(i18n);
    }
  }

  /**
   * "Translates" the given upload i18n object with the given locale.
   *
   * @param i18n an {@link UploadI18N} object, or {@code null} for a new default object
   * @param locale locale for which to localize
   * @return the translated upload object, or the given object unchanged if no translations have
   *         been located
   */
  public static UploadI18N localize(UploadI18N i18n, Locale locale) {
    if (locale == null) {
      locale = TranslationUtils.getLocale();
    }

    // computeIfAbsent builds the translations at most once per locale on this map; if building
    // throws (for example a parse failure inside optionalTranslate), nothing is stored and the
    // exception reaches the caller.
    UploadI18N cachedI18n =
        I18N_UPLOAD_CACHE.computeIfAbsent(locale, UploadI18nUtils::createLocalizedI18n);
    // No translations at all: the argument comes back as is, which may be null.
    if (cachedI18n == I18N_UPLOAD_BLANK) {
      return i18n;
    }


    // Reached only when translations exist, so a fresh object is created just to hold them.
    if (i18n == null) {
      i18n = new UploadI18N();
    }

    // The cached sub-objects are never null here, because createLocalizedI18n sets every section
    // before returning a non-sentinel result; only the target's sections need null checks.
    UploadI18N.DropFiles cachedI18n_dropFiles = cachedI18n.getDropFiles();
    UploadI18N.DropFiles i18n_dropFiles = i18n.getDropFiles();
    if (i18n_dropFiles == null) {
      i18n_dropFiles = new UploadI18N.DropFiles();
      i18n.setDropFiles(i18n_dropFiles);
    }
    // Only non-null cached values are copied. If only dropFiles_one was translated, the target's
    // "many" text stays as it was. The target is changed in place, and only references are copied
    // from the cached object.
    Optional.ofNullable(cachedI18n_dropFiles.getOne()).ifPresent(i18n_dropFiles::setOne);
    Optional.ofNullable(cachedI18n_dropFiles.getMany()).ifPresent(i18n_dropFiles::setMany);

    UploadI18N.AddFiles cachedI18n_addFiles = cachedI18n.getAddFiles();
    UploadI18N.AddFiles i18n_addFiles = i18n.getAddFiles();
    if (i18n_addFiles == null) {
      i18n_addFiles = new UploadI18N.AddFiles();
      i18n.setAddFiles(i18n_addFiles);
    }
    Optional.ofNullable(cachedI18n_addFiles.getOne()).ifPresent(i18n_addFiles::setOne);
    Optional.ofNullable(cachedI18n_addFiles.getMany()).ifPresent(i18n_addFiles::setMany);

    UploadI18N.File cachedI18n_file = cachedI18n.getFile();
    UploadI18N.File i18n_file = i18n.getFile();
    if (i18n_file == null) {
      i18n_file = new UploadI18N.File();
      i18n.setFile(i18n_file);
    }
    Optional.ofNullable(cachedI18n_file.getRetry()).ifPresent(i18n_file::setRetry);
    Optional.ofNullable(cachedI18n_file.getStart()).ifPresent(i18n_file::setStart);
    Optional.ofNullable(cachedI18n_file.getRemove()).ifPresent(i18n_file::setRemove);

    UploadI18N.Error cachedI18n_error = cachedI18n.getError();
    UploadI18N.Error i18n_error = i18n.getError();
    if (i18n_error == null) {
      i18n_error = new UploadI18N.Error();
      i18n.setError(i18n_error);
    }
    Optional.ofNullable(cachedI18n_error.getTooManyFiles()).ifPresent(i18n_error::setTooManyFiles);
    Optional.ofNullable(cachedI18n_error.getFileIsTooBig()).ifPresent(i18n_error::setFileIsTooBig);
    Optional.ofNullable(cachedI18n_error.getIncorrectFileType())
        .ifPresent(i18n_error::setIncorrectFileType);

    // Uploading holds no strings of its own, only the Status, RemainingTime and Error sections
    // merged below, so it is created if missing but has nothing to copy itself.
    UploadI18N.Uploading cachedI18n_uploading = cachedI18n.getUploading();
    UploadI18N.Uploading i18n_uploading = i18n.getUploading();
    if (i18n_uploading == null) {
      i18n_uploading = new UploadI18N.Uploading();
      i18n.setUploading(i18n_uploading);
    }

    UploadI18N.Uploading.Status cachedI18n_uploading_status = cachedI18n_uploading.getStatus();
    UploadI18N.Uploading.Status i18n_uploading_status = i18n_uploading.getStatus();
    if (i18n_uploading_status == null) {
      i18n_uploading_status = new UploadI18N.Uploading.Status();
      i18n_uploading.setStatus(i18n_uploading_status);
    }
    Optional.ofNullable(cachedI18n_uploading_status.getConnecting())
        .ifPresent(i18n_uploading_status::setConnecting);
    Optional.ofNullable(cachedI18n_uploading_status.getStalled())
        .ifPresent(i18n_uploading_status::setStalled);
    Optional.ofNullable(cachedI18n_uploading_status.getProcessing())
        .ifPresent(i18n_uploading_status::setProcessing);
    Optional.ofNullable(cachedI18n_uploading_status.getHeld())
        .ifPresent(i18n_uploading_status::setHeld);

    UploadI18N.Uploading.RemainingTime cachedI18n_uploading_remainingTime =
        cachedI18n_uploading.getRemainingTime();
    UploadI18N.Uploading.RemainingTime i18n_uploading_remainingTime =
        i18n_uploading.getRemainingTime();
    if (i18n_uploading_remainingTime == null) {
      i18n_uploading_remainingTime = new UploadI18N.Uploading.RemainingTime();
      i18n_uploading.setRemainingTime(i18n_uploading_remainingTime);
    }
    Optional.ofNullable(cachedI18n_uploading_remainingTime.getPrefix())
        .ifPresent(i18n_uploading_remainingTime::setPrefix);
    Optional.ofNullable(cachedI18n_uploading_remainingTime.getUnknown())
        .ifPresent(i18n_uploading_remainingTime::setUnknown);

    UploadI18N.Uploading.Error cachedI18n_uploading_error = cachedI18n_uploading.getError();
    UploadI18N.Uploading.Error i18n_uploading_error = i18n_uploading.getError();
    if (i18n_uploading_error == null) {
      i18n_uploading_error = new UploadI18N.Uploading.Error();
      i18n_uploading.setError(i18n_uploading_error);
    }
    Optional.ofNullable(cachedI18n_uploading_error.getServerUnavailable())
        .ifPresent(i18n_uploading_error::setServerUnavailable);
    Optional.ofNullable(cachedI18n_uploading_error.getUnexpectedServerError())
        .ifPresent(i18n_uploading_error::setUnexpectedServerError);
    Optional.ofNullable(cachedI18n_uploading_error.getForbidden())
        .ifPresent(i18n_uploading_error::setForbidden);

    UploadI18N.Units cachedI18n_units = cachedI18n.getUnits();
    UploadI18N.Units i18n_units = i18n.getUnits();
    if (i18n_units == null) {
      i18n_units = new UploadI18N.Units();
      i18n.setUnits(i18n_units);
    }
    // Each unit setter takes the cached value directly; how that value was parsed was fixed when
    // the cache entry was built.
    Optional.ofNullable(cachedI18n_units.getSize()).ifPresent(i18n_units::setSize);
    Optional.ofNullable(cachedI18n_units.getSizeBase()).ifPresent(i18n_units::setSizeBase);


    // Returns the same instance that was passed in when it was non-null, so callers holding it see
    // the changes.
    return i18n;
  }

  /**
   * Runs inside computeIfAbsent for a locale not yet cached, so it should stay free of side
   * effects on the cache itself.
   */
  private static UploadI18N createLocalizedI18n(Locale locale) {
    UploadI18N i18n = new UploadI18N();


    // The compound |= does not short-circuit, so every key is still looked up and set after the
    // first success; with || the later setters would be skipped once one translation was found.
    boolean anyMessageSet = false;

    // Every section is created and attached even if none of its keys resolve, which the merge step
    // relies on to read the cached sections without null checks.
    UploadI18N.DropFiles dropFiles = new UploadI18N.DropFiles();
    i18n.setDropFiles(dropFiles);
    // optionalTranslate calls the setter only for a real translation; it returns false for a null
    // result, the bare key, or marked forms such as "!{key}!", so those fallbacks never become
    // visible text.
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_DROPFILES_ONE, dropFiles::setOne);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_DROPFILES_MANY, dropFiles::setMany);

    UploadI18N.AddFiles addFiles = new UploadI18N.AddFiles();
    i18n.setAddFiles(addFiles);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_ADDFILES_ONE, addFiles::setOne);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_ADDFILES_MANY, addFiles::setMany);

    UploadI18N.File file = new UploadI18N.File();
    i18n.setFile(file);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_FILE_RETRY, file::setRetry);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_FILE_START, file::setStart);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_FILE_REMOVE, file::setRemove);

    UploadI18N.Error error = new UploadI18N.Error();
    i18n.setError(error);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_ERROR_TOOMANYFILES, error::setTooManyFiles);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_ERROR_FILEISTOOBIG, error::setFileIsTooBig);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_ERROR_INCORRECTFILETYPE, error::setIncorrectFileType);

    UploadI18N.Uploading uploading = new UploadI18N.Uploading();
    i18n.setUploading(uploading);
    UploadI18N.Uploading.Status uploading_status = new UploadI18N.Uploading.Status();
    uploading.setStatus(uploading_status);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_UPLOADING_STATUS_CONNECTING, uploading_status::setConnecting);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_UPLOADING_STATUS_STALLED, uploading_status::setStalled);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_UPLOADING_STATUS_PROCESSING, uploading_status::setProcessing);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_UPLOADING_STATUS_HELD, uploading_status::setHeld);

    UploadI18N.Uploading.RemainingTime uploading_remainingTime =
        new UploadI18N.Uploading.RemainingTime();
    uploading.setRemainingTime(uploading_remainingTime);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_UPLOADING_REMAININGTIME_PREFIX, uploading_remainingTime::setPrefix);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_UPLOADING_REMAININGTIME_UNKNOWN, uploading_remainingTime::setUnknown);

    UploadI18N.Uploading.Error uploading_error = new UploadI18N.Uploading.Error();
    uploading.setError(uploading_error);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_UPLOADING_ERROR_SERVERUNAVAILABLE, uploading_error::setServerUnavailable);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_UPLOADING_ERROR_UNEXPECTEDSERVERERROR, uploading_error::setUnexpectedServerError);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_UPLOADING_ERROR_FORBIDDEN, uploading_error::setForbidden);

    UploadI18N.Units units = new UploadI18N.Units();
    i18n.setUnits(units);
    // Each setter reference selects the optionalTranslate overload whose consumer type matches the
    // setter's parameter; the list overload splits the message on commas, and the int overload
    // uses Integer.parseInt, which throws on non-numeric text.
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_UNITS_SIZE, units::setSize);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_UNITS_SIZEBASE, units::setSizeBase);


    // If not one of the keys resolved, the shared sentinel is returned instead, so the cache
    // records "nothing for this locale" and later calls skip both the lookups and the merge.
    return anyMessageSet ? i18n : I18N_UPLOAD_BLANK;
  }

}
