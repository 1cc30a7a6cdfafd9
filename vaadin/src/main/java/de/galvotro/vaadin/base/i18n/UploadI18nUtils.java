/*
 * Applies translated texts for the current locale to a file upload component. build looks up every
 * upload text once per locale through ComponentI18n.optionalTranslate, and the result is cached,
 * with one shared blank object standing for each locale where no lookup reported a message.
 * localize then copies each non-null cached text into the component's own i18n object, creating
 * any missing nested group first, so texts without a translation keep the component's current
 * value. The component's object is handed back through setI18n at the end.
 */
package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.upload.Upload;
import com.vaadin.flow.component.upload.UploadI18N;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class UploadI18nUtils {

  /**
   * Every key is the upload class name, a dot and a suffix, for example
   * com.vaadin.flow.component.upload.Upload.dropFiles_one.
   */
  private static final String I18N_UPLOAD_PREFIX = Upload.class.getName() + ".";

  public static final String I18N_UPLOAD_DROPFILES_ONE = I18N_UPLOAD_PREFIX + "dropFiles_one";

  public static final String I18N_UPLOAD_DROPFILES_MANY = I18N_UPLOAD_PREFIX + "dropFiles_many";

  public static final String I18N_UPLOAD_ADDFILES_ONE = I18N_UPLOAD_PREFIX + "addFiles_one";

  public static final String I18N_UPLOAD_ADDFILES_MANY = I18N_UPLOAD_PREFIX + "addFiles_many";

  public static final String I18N_UPLOAD_ERROR_TOOMANYFILES = I18N_UPLOAD_PREFIX +
      "error_tooManyFiles";

  public static final String I18N_UPLOAD_ERROR_FILEISTOOBIG = I18N_UPLOAD_PREFIX +
      "error_fileIsTooBig";

  public static final String I18N_UPLOAD_ERROR_INCORRECTFILETYPE = I18N_UPLOAD_PREFIX +
      "error_incorrectFileType";

  public static final String I18N_UPLOAD_UPLOADING_STATUS_CONNECTING = I18N_UPLOAD_PREFIX +
      "uploading_status_connecting";

  public static final String I18N_UPLOAD_UPLOADING_STATUS_STALLED = I18N_UPLOAD_PREFIX +
      "uploading_status_stalled";

  public static final String I18N_UPLOAD_UPLOADING_STATUS_PROCESSING = I18N_UPLOAD_PREFIX +
      "uploading_status_processing";

  public static final String I18N_UPLOAD_UPLOADING_STATUS_HELD = I18N_UPLOAD_PREFIX +
      "uploading_status_held";

  public static final String I18N_UPLOAD_UPLOADING_REMAINING_PREFIX = I18N_UPLOAD_PREFIX +
      "uploading_remaining_prefix";

  public static final String I18N_UPLOAD_UPLOADING_REMAINING_UNKNOWN = I18N_UPLOAD_PREFIX +
      "uploading_remaining_unknown";

  public static final String I18N_UPLOAD_UPLOADING_ERROR_SERVERUNAVAILABLE = I18N_UPLOAD_PREFIX +
      "uploading_error_serverUnavailable";

  public static final String I18N_UPLOAD_UPLOADING_ERROR_UNEXPECTEDSERVERERROR = I18N_UPLOAD_PREFIX
      + "uploading_error_unexpectedServerError";

  public static final String I18N_UPLOAD_UPLOADING_ERROR_FORBIDDEN = I18N_UPLOAD_PREFIX +
      "uploading_error_forbidden";

  public static final String I18N_UPLOAD_UNITS_SIZE = I18N_UPLOAD_PREFIX + "units_size";

  // UploadI18N.File.setRemove(String)
  public static final String I18N_UPLOAD_FILE_REMOVE = I18N_UPLOAD_PREFIX + "file_remove";

  // UploadI18N.File.setRetry(String)
  public static final String I18N_UPLOAD_FILE_RETRY = I18N_UPLOAD_PREFIX + "file_retry";

  // UploadI18N.File.setStart(String)
  public static final String I18N_UPLOAD_FILE_START = I18N_UPLOAD_PREFIX + "file_start";

  /**
   * Holds one entry per locale, shared by all callers; ConcurrentHashMap rejects null keys, so a
   * null locale from TranslationUtils would make computeIfAbsent throw NullPointerException.
   */
  private static final ConcurrentMap<Locale, UploadI18N> I18N_UPLOAD_CACHE =
      new ConcurrentHashMap<>();
  /**
   * Returned by build when no lookup reported a message and compared by identity in localize, so
   * every such locale shares this one instance.
   */
  private static final UploadI18N I18N_UPLOAD_BLANK = new UploadI18N();

  private UploadI18nUtils() {
  }

  public static void localize(Upload component) {
    Locale locale = TranslationUtils.getLocale();

    // computeIfAbsent runs build at most once per locale, even under concurrent calls; later calls
    // for the same locale reuse the stored object without further lookups.
    UploadI18N cachedI18n = I18N_UPLOAD_CACHE.computeIfAbsent(locale, UploadI18nUtils::build);

    // Nothing was translated for this locale, so the component is left as it is and setI18n is not
    // called.
    if (cachedI18n == I18N_UPLOAD_BLANK) {
      return;
    }

    // The cached object is only read from here on; its strings are copied into the component's own
    // object rather than the cached groups being attached to it.
    UploadI18N i18n = component.getI18n();
    if (i18n == null) {
      i18n = new UploadI18N();
    }

    // Each group is created and attached to i18n before its strings are set, so the setters below
    // write into the object the component will receive.
    UploadI18N.AddFiles addFiles = i18n.getAddFiles();
    if (addFiles == null) {
      addFiles = new UploadI18N.AddFiles();
      i18n.setAddFiles(addFiles);
    }
    // build always creates every nested group, so these getters on the cached object are never
    // null. Texts that found no translation keep what the component had.
    Optional.ofNullable(cachedI18n.getAddFiles().getOne()).ifPresent(addFiles::setOne);
    Optional.ofNullable(cachedI18n.getAddFiles().getMany()).ifPresent(addFiles::setMany);

    // Example: if only dropFiles_one was translated, the one text is replaced below and many keeps
    // its current value, which is whatever a new group starts with if the component had none.
    UploadI18N.DropFiles dropFiles = i18n.getDropFiles();
    if (dropFiles == null) {
      dropFiles = new UploadI18N.DropFiles();
      i18n.setDropFiles(dropFiles);
    }
    Optional.ofNullable(cachedI18n.getDropFiles().getOne()).ifPresent(dropFiles::setOne);
    Optional.ofNullable(cachedI18n.getDropFiles().getMany()).ifPresent(dropFiles::setMany);

    UploadI18N.Error error = i18n.getError();
    if (error == null) {
      error = new UploadI18N.Error();
      i18n.setError(error);
    }
    Optional.ofNullable(cachedI18n.getError().getTooManyFiles()).ifPresent(error::setTooManyFiles);
    Optional.ofNullable(cachedI18n.getError().getFileIsTooBig()).ifPresent(error::setFileIsTooBig);
    Optional.ofNullable(cachedI18n.getError().getIncorrectFileType())
        .ifPresent(error::setIncorrectFileType);

    // Units are copied as a whole object reference, unlike the string-by-string copies of the
    // other groups, and only when the cached object has them; build makes none.
    Optional.ofNullable(cachedI18n.getUnits()).ifPresent(i18n::setUnits);

    // Uploading must exist before its status, remaining time and error subgroups, which are
    // reached only through it.
    UploadI18N.Uploading uploading = i18n.getUploading();
    if (uploading == null) {
      uploading = new UploadI18N.Uploading();
      i18n.setUploading(uploading);
    }

    UploadI18N.Uploading.Status uploadingStatus = uploading.getStatus();
    if (uploadingStatus == null) {
      uploadingStatus = new UploadI18N.Uploading.Status();
      uploading.setStatus(uploadingStatus);
    }
    Optional.ofNullable(cachedI18n.getUploading().getStatus().getConnecting())
        .ifPresent(uploadingStatus::setConnecting);
    Optional.ofNullable(cachedI18n.getUploading().getStatus().getStalled())
        .ifPresent(uploadingStatus::setStalled);
    Optional.ofNullable(cachedI18n.getUploading().getStatus().getProcessing())
        .ifPresent(uploadingStatus::setProcessing);
    Optional.ofNullable(cachedI18n.getUploading().getStatus().getHeld())
        .ifPresent(uploadingStatus::setHeld);

    UploadI18N.Uploading.RemainingTime uploadingRemaining = uploading.getRemainingTime();
    if (uploadingRemaining == null) {
      uploadingRemaining = new UploadI18N.Uploading.RemainingTime();
      uploading.setRemainingTime(uploadingRemaining);
    }
    Optional.ofNullable(cachedI18n.getUploading().getRemainingTime().getPrefix())
        .ifPresent(uploadingRemaining::setPrefix);
    Optional.ofNullable(cachedI18n.getUploading().getRemainingTime().getUnknown())
        .ifPresent(uploadingRemaining::setUnknown);

    UploadI18N.Uploading.Error uploadingError = uploading.getError();
    if (uploadingError == null) {
      uploadingError = new UploadI18N.Uploading.Error();
      uploading.setError(uploadingError);
    }
    Optional.ofNullable(cachedI18n.getUploading().getError().getServerUnavailable())
        .ifPresent(uploadingError::setServerUnavailable);
    Optional.ofNullable(cachedI18n.getUploading().getError().getUnexpectedServerError())
        .ifPresent(uploadingError::setUnexpectedServerError);
    Optional.ofNullable(cachedI18n.getUploading().getError().getForbidden())
        .ifPresent(uploadingError::setForbidden);

    UploadI18N.File file = i18n.getFile();
    if (file == null) {
      file = new UploadI18N.File();
      i18n.setFile(file);
    }
    Optional.ofNullable(cachedI18n.getFile().getRemove()).ifPresent(file::setRemove);
    Optional.ofNullable(cachedI18n.getFile().getRetry()).ifPresent(file::setRetry);
    Optional.ofNullable(cachedI18n.getFile().getStart()).ifPresent(file::setStart);

    // Hands the object back whether it was read from the component and changed in place or newly
    // created above.
    component.setI18n(i18n);
  }

  /**
   * Builds the cached texts for one locale. Every nested group is created and attached even when
   * none of its lookups report a message, which localize relies on to read the cached groups
   * without null checks.
   */
  private static UploadI18N build(Locale locale) {
    UploadI18N cached = new UploadI18N();
    // The |= operator does not short-circuit, so every lookup still runs after one has returned
    // true; with || the later lookups would be skipped once a message was found and their setters
    // never called.
    boolean anyMessageSet = false;

    UploadI18N.AddFiles addFiles = new UploadI18N.AddFiles();
    cached.setAddFiles(addFiles);
    anyMessageSet |=
        ComponentI18n.optionalTranslate(locale, I18N_UPLOAD_ADDFILES_ONE, addFiles::setOne);
    anyMessageSet |=
        ComponentI18n.optionalTranslate(locale, I18N_UPLOAD_ADDFILES_MANY, addFiles::setMany);

    UploadI18N.DropFiles dropFiles = new UploadI18N.DropFiles();
    cached.setDropFiles(dropFiles);
    anyMessageSet |=
        ComponentI18n.optionalTranslate(locale, I18N_UPLOAD_DROPFILES_ONE, dropFiles::setOne);
    anyMessageSet |=
        ComponentI18n.optionalTranslate(locale, I18N_UPLOAD_DROPFILES_MANY, dropFiles::setMany);

    UploadI18N.Error error = new UploadI18N.Error();
    cached.setError(error);
    anyMessageSet |= ComponentI18n.optionalTranslate(locale, I18N_UPLOAD_ERROR_TOOMANYFILES,
        error::setTooManyFiles);
    anyMessageSet |= ComponentI18n.optionalTranslate(locale, I18N_UPLOAD_ERROR_FILEISTOOBIG,
        error::setFileIsTooBig);
    anyMessageSet |= ComponentI18n.optionalTranslate(locale,
        I18N_UPLOAD_ERROR_INCORRECTFILETYPE, error::setIncorrectFileType);

    UploadI18N.Uploading uploading = new UploadI18N.Uploading();
    // No lookup writes to Uploading itself; it only carries the three subgroups attached next.
    cached.setUploading(uploading);

    UploadI18N.Uploading.Status uploadingStatus = new UploadI18N.Uploading.Status();
    uploading.setStatus(uploadingStatus);
    anyMessageSet |= ComponentI18n.optionalTranslate(locale, I18N_UPLOAD_UPLOADING_STATUS_CONNECTING,
        uploadingStatus::setConnecting);
    anyMessageSet |= ComponentI18n.optionalTranslate(locale, I18N_UPLOAD_UPLOADING_STATUS_STALLED,
        uploadingStatus::setStalled);
    anyMessageSet |= ComponentI18n.optionalTranslate(locale, I18N_UPLOAD_UPLOADING_STATUS_PROCESSING,
        uploadingStatus::setProcessing);
    anyMessageSet |=
        ComponentI18n.optionalTranslate(locale, I18N_UPLOAD_UPLOADING_STATUS_HELD, uploadingStatus::setHeld);

    UploadI18N.Uploading.RemainingTime uploadingRemaining =
        new UploadI18N.Uploading.RemainingTime();
    uploading.setRemainingTime(uploadingRemaining);
    anyMessageSet |= ComponentI18n.optionalTranslate(locale, I18N_UPLOAD_UPLOADING_REMAINING_PREFIX,
        uploadingRemaining::setPrefix);
    anyMessageSet |= ComponentI18n.optionalTranslate(locale, I18N_UPLOAD_UPLOADING_REMAINING_UNKNOWN,
        uploadingRemaining::setUnknown);

    UploadI18N.Uploading.Error uploadingError = new UploadI18N.Uploading.Error();
    uploading.setError(uploadingError);
    anyMessageSet |= ComponentI18n.optionalTranslate(locale,
        I18N_UPLOAD_UPLOADING_ERROR_SERVERUNAVAILABLE, uploadingError::setServerUnavailable);
    anyMessageSet |=
        ComponentI18n.optionalTranslate(locale, I18N_UPLOAD_UPLOADING_ERROR_UNEXPECTEDSERVERERROR,
            uploadingError::setUnexpectedServerError);
    anyMessageSet |= ComponentI18n.optionalTranslate(locale,
        I18N_UPLOAD_UPLOADING_ERROR_FORBIDDEN, uploadingError::setForbidden);

    UploadI18N.File file = new UploadI18N.File();
    cached.setFile(file);
    anyMessageSet |=
        ComponentI18n.optionalTranslate(locale, I18N_UPLOAD_FILE_REMOVE, file::setRemove);
    anyMessageSet |= ComponentI18n.optionalTranslate(locale, I18N_UPLOAD_FILE_RETRY, file::setRetry);
    anyMessageSet |= ComponentI18n.optionalTranslate(locale, I18N_UPLOAD_FILE_START, file::setStart);

    // Example: for a locale where all nineteen lookups return false, the groups built above are
    // dropped and the shared blank object is cached instead.
    return anyMessageSet ? cached : I18N_UPLOAD_BLANK;
  }

}
