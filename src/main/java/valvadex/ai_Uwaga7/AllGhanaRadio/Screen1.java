/*
 * Builds an App Inventor screen on the Kawa Scheme runtime: it declares the screen's properties,
 * its components (a button, an activity starter, a consent form and several ad-related components)
 * and the event handlers that tie them together. `run(CallContext)` acts in one of two modes. In
 * the live-companion (REPL) mode it applies properties and adds components and events immediately.
 * Otherwise it queues them in four lists that `$define` later drains in a fixed order: register
 * events, force deferred screen-property thunks, instantiate components, create globals, run
 * component setup thunks, then call each component's initialize. Incoming events reach handlers
 * through `dispatchEvent`/`dispatchGenericEvent`, which look them up by symbol in
 * `form$Mnenvironment`.
 */
package valvadex.ai_Uwaga7.AllGhanaRadio;

import android.os.Bundle;

import com.google.appinventor.components.runtime.ActivityStarter;
import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;
import com.rentenor.admobappid.AdmobAppId;
import com.rentenor.admobcore.AdmobCore;
import com.rentenor.admobsdk.AdsConsentForm;
import com.rentenor.admobsdk.GmsVersion;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;
import kawa.standard.throw_name;

/**
 * An Android Form whose `Runnable.run` performs the module body. `$define` must call `run` before
 * it reads any of the registration lists that `run` fills.
 */
public class Screen1 extends Form implements Runnable
{
  /**
   * Interned Scheme symbols used as property names, component names, handler keys and coercion
   * types. Because they are shared instances, the runtime can match them against symbols it
   * creates from strings.
   */
  static final SimpleSymbol LOOKUP_HANDLER;
  static final SimpleSymbol DISPATCH_GENERIC_EVENT;
  static final SimpleSymbol DISPATCH_EVENT;
  static final SimpleSymbol SEND_ERROR;
  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION;
  static final SimpleSymbol ADD_TO_GLOBAL_VARS;
  static final SimpleSymbol ADD_TO_COMPONENTS;
  static final SimpleSymbol ADD_TO_EVENTS;
  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT;
  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT;
  static final SimpleSymbol ANDROID_LOG_FORM;
  static final SimpleSymbol GET_SIMPLE_NAME;
  /**
   * Fully qualified class names used to instantiate components. Each `_FOR_REPL` twin holds the
   * same name and is passed only on the companion path, while the plain one is queued for
   * `$define`.
   */
  static final FString ADMOB_APP_ID_CLASS;
  static final SimpleSymbol ADMOB_APP_ID1;
  static final FString ADMOB_APP_ID_CLASS_FOR_REPL;
  static final FString GMS_VERSION_CLASS;
  static final SimpleSymbol GMS_VERSION1;
  static final FString GMS_VERSION_CLASS_FOR_REPL;
  static final SimpleSymbol FORM_AVAILABLE;
  static final SimpleSymbol ADS_CONSENT_FORM1_FORM_AVAILABLE;
  static final SimpleSymbol LOAD_AND_SHOW_FORM_IF_REQUIRED;
  static final FString ADS_CONSENT_FORM_CLASS;
  static final SimpleSymbol UNDER_AGE_OF_CONSENT;
  static final SimpleSymbol FORCE_TESTING;
  static final SimpleSymbol ANY;
  static final SimpleSymbol DEBUG_GEOGRAPHY;
  static final FString ADS_CONSENT_FORM_CLASS_FOR_REPL;
  static final FString ADMOB_CORE_CLASS;
  static final SimpleSymbol ADMOB_CORE1;
  static final FString ADMOB_CORE_CLASS_FOR_REPL;
  static final FString ACTIVITY_STARTER_CLASS;
  static final FString ACTIVITY_STARTER_CLASS_FOR_REPL;
  static final SimpleSymbol CLICK;
  static final SimpleSymbol LINK_TO_WEBSITE_CLICK;
  static final SimpleSymbol START_ACTIVITY;
  static final SimpleSymbol ACTION;
  static final SimpleSymbol DATA_URI;
  static final SimpleSymbol ACTIVITY_STARTER1;
  static final FString BUTTON_CLASS;
  static final SimpleSymbol WIDTH;
  /**
   * Numeric property values kept as Kawa IntNum so the runtime can coerce them with the "number"
   * type. `IntNum.make(int[])` builds a value from its word array rather than from a single int.
   */
  static final IntNum TEXT_COLOR_VALUE;
  static final SimpleSymbol TEXT_COLOR;
  static final SimpleSymbol IMAGE;
  static final IntNum HEIGHT_VALUE;
  static final SimpleSymbol HEIGHT;
  static final IntNum FONT_SIZE_VALUE;
  static final SimpleSymbol FONT_SIZE;
  static final IntNum LINK_TO_WEBSITE_BG_VALUE;
  static final SimpleSymbol LINK_TO_WEBSITE;
  static final FString BUTTON_CLASS_FOR_REPL;
  static final SimpleSymbol INITIALIZE;
  static final SimpleSymbol SCREEN1_INITIALIZE;
  static final SimpleSymbol GET_INFORMATION;
  static final SimpleSymbol TEST_MODE;
  static final SimpleSymbol ADS_CONSENT_FORM1;
  static final SimpleSymbol VERSION_NAME;
  static final IntNum VERSION_CODE_VALUE;
  static final SimpleSymbol VERSION_CODE;
  static final SimpleSymbol TITLE;
  static final SimpleSymbol THEME;
  static final SimpleSymbol SIZING;
  static final SimpleSymbol BOOLEAN;
  static final SimpleSymbol SHOW_LISTS_AS_JSON;
  static final SimpleSymbol SCREEN_ORIENTATION;
  static final SimpleSymbol ICON;
  static final IntNum BACKGROUND_COLOR_VALUE;
  static final SimpleSymbol BACKGROUND_COLOR;
  static final SimpleSymbol APP_NAME;
  static final SimpleSymbol NUMBER;
  static final IntNum ALIGN_HORIZONTAL_VALUE;
  static final SimpleSymbol ALIGN_HORIZONTAL;
  static final SimpleSymbol TEXT;
  static final SimpleSymbol ABOUT_SCREEN;
  static final SimpleSymbol NULL_VALUE;
  static final SimpleSymbol GET_MESSAGE;
  static final SimpleSymbol SCREEN1_NAME;

  /**
   * Debug flag for the form. It is reset to FALSE at the start of every `run`.
   */
  public Boolean $Stdebug$Mnform$St;

  /**
   * Component fields start null and are assigned reflectively in `$define` by matching the field
   * name to the component symbol. Renaming a field without renaming its symbol leaves it unset.
   */
  public ActivityStarter ActivityStarter1;

  public AdmobAppId AdmobAppId1;

  public AdmobCore AdmobCore1;

  public AdsConsentForm AdsConsentForm1;

  public GmsVersion GmsVersion1;

  public Button LinkToWebsite;

  /**
   * Maps symbols to handlers, to component instances and to the screen itself. Both
   * `dispatchEvent` and component creation in `$define` resolve names through it.
   */
  public Environment form$Mnenvironment;

  /**
   * Symbol naming this form, set in `run` to Screen1.
   */
  public Symbol form$Mnname$Mnsymbol;

  /**
   * ModuleMethod handles that expose the Java methods to Scheme. Each one dispatches through
   * Screen1$frame by the index given in the constructor.
   */
  public final ModuleMethod onCreate;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod Screen1$Initialize;
  public final ModuleMethod LinkToWebsite$Click;
  public final ModuleMethod AdsConsentForm1$FormAvailable;

  /**
   * Builds all symbols and constants once per class load. Any failure is rethrown unchecked
   * through `rethrow$`, so class initialization fails instead of leaving null constants.
   */
  static
  {
    try
      {
	// `readResolve` swaps the fresh symbol for the shared interned one, so later comparisons see a
	// single instance per name.
	LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
	DISPATCH_GENERIC_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
	DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
	SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
	ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
	ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
	ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
	ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
	ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
	IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
	LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
	ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
	ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
	GET_SIMPLE_NAME = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
	ADMOB_APP_ID_CLASS = new FString("com.rentenor.admobappid.AdmobAppId");
	ADMOB_APP_ID1 = (SimpleSymbol) new SimpleSymbol("AdmobAppId1").readResolve();
	ADMOB_APP_ID_CLASS_FOR_REPL = new FString("com.rentenor.admobappid.AdmobAppId");
	GMS_VERSION_CLASS = new FString("com.rentenor.admobsdk.GmsVersion");
	GMS_VERSION1 = (SimpleSymbol) new SimpleSymbol("GmsVersion1").readResolve();
	GMS_VERSION_CLASS_FOR_REPL = new FString("com.rentenor.admobsdk.GmsVersion");
	FORM_AVAILABLE = (SimpleSymbol) new SimpleSymbol("FormAvailable").readResolve();
	ADS_CONSENT_FORM1_FORM_AVAILABLE = (SimpleSymbol) new SimpleSymbol("AdsConsentForm1$FormAvailable").readResolve();
	LOAD_AND_SHOW_FORM_IF_REQUIRED = (SimpleSymbol) new SimpleSymbol("LoadAndShowFormIfRequired").readResolve();
	ADS_CONSENT_FORM_CLASS = new FString("com.rentenor.admobsdk.AdsConsentForm");
	UNDER_AGE_OF_CONSENT = (SimpleSymbol) new SimpleSymbol("UnderAgeOfConsent").readResolve();
	FORCE_TESTING = (SimpleSymbol) new SimpleSymbol("ForceTesting").readResolve();
	ANY = (SimpleSymbol) new SimpleSymbol("any").readResolve();
	DEBUG_GEOGRAPHY = (SimpleSymbol) new SimpleSymbol("DebugGeography").readResolve();
	ADS_CONSENT_FORM_CLASS_FOR_REPL = new FString("com.rentenor.admobsdk.AdsConsentForm");
	ADMOB_CORE_CLASS = new FString("com.rentenor.admobcore.AdmobCore");
	ADMOB_CORE1 = (SimpleSymbol) new SimpleSymbol("AdmobCore1").readResolve();
	ADMOB_CORE_CLASS_FOR_REPL = new FString("com.rentenor.admobcore.AdmobCore");
	ACTIVITY_STARTER_CLASS = new FString("com.google.appinventor.components.runtime.ActivityStarter");
	ACTIVITY_STARTER_CLASS_FOR_REPL = new FString("com.google.appinventor.components.runtime.ActivityStarter");
	CLICK = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
	LINK_TO_WEBSITE_CLICK = (SimpleSymbol) new SimpleSymbol("LinkToWebsite$Click").readResolve();
	START_ACTIVITY = (SimpleSymbol) new SimpleSymbol("StartActivity").readResolve();
	ACTION = (SimpleSymbol) new SimpleSymbol("Action").readResolve();
	DATA_URI = (SimpleSymbol) new SimpleSymbol("DataUri").readResolve();
	ACTIVITY_STARTER1 = (SimpleSymbol) new SimpleSymbol("ActivityStarter1").readResolve();
	BUTTON_CLASS = new FString("com.google.appinventor.components.runtime.Button");
	WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
	// Built from a two-word array, so the value is not limited to what a single int literal can
	// express.
	TEXT_COLOR_VALUE = IntNum.make(new int[] { -1, 0 });
	TEXT_COLOR = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
	IMAGE = (SimpleSymbol) new SimpleSymbol("Image").readResolve();
	HEIGHT_VALUE = IntNum.make(-2);
	HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
	FONT_SIZE_VALUE = IntNum.make(18);
	FONT_SIZE = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
	LINK_TO_WEBSITE_BG_VALUE = IntNum.make(new int[] { -16777216, 0 });
	LINK_TO_WEBSITE = (SimpleSymbol) new SimpleSymbol("LinkToWebsite").readResolve();
	BUTTON_CLASS_FOR_REPL = new FString("com.google.appinventor.components.runtime.Button");
	INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
	SCREEN1_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Screen1$Initialize").readResolve();
	GET_INFORMATION = (SimpleSymbol) new SimpleSymbol("GetInformation").readResolve();
	TEST_MODE = (SimpleSymbol) new SimpleSymbol("TestMode").readResolve();
	ADS_CONSENT_FORM1 = (SimpleSymbol) new SimpleSymbol("AdsConsentForm1").readResolve();
	VERSION_NAME = (SimpleSymbol) new SimpleSymbol("VersionName").readResolve();
	VERSION_CODE_VALUE = IntNum.make(12);
	VERSION_CODE = (SimpleSymbol) new SimpleSymbol("VersionCode").readResolve();
	TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
	THEME = (SimpleSymbol) new SimpleSymbol("Theme").readResolve();
	SIZING = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
	BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
	SHOW_LISTS_AS_JSON = (SimpleSymbol) new SimpleSymbol("ShowListsAsJson").readResolve();
	SCREEN_ORIENTATION = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
	ICON = (SimpleSymbol) new SimpleSymbol("Icon").readResolve();
	BACKGROUND_COLOR_VALUE = IntNum.make(16777215);
	BACKGROUND_COLOR = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
	APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
	NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
	ALIGN_HORIZONTAL_VALUE = IntNum.make(3);
	ALIGN_HORIZONTAL = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
	TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
	ABOUT_SCREEN = (SimpleSymbol) new SimpleSymbol("AboutScreen").readResolve();
	NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
	GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
	SCREEN1_NAME = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
      }
    catch (Throwable undeclared$)
      {
	// `rethrow$` never returns; writing `throw` here only satisfies the compiler's flow analysis.
	throw rethrow$(undeclared$);
      }
  }

  /**
   * Static thunks assigned by each constructor call. They stay null until a Screen1 instance
   * exists, and `run` passes them into the queues, so construction must come first.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod screenPropertiesThunk = null;
  static ModuleMethod linkToWebsiteSetup = null;
  static ModuleMethod linkToWebsiteSetupDeferred = null;
  static ModuleMethod adsConsentFormSetup = null;
  static ModuleMethod adsConsentFormSetupDeferred = null;

  /**
   * Current screen instance. `run` clears it and `$define` sets it to `this` only after `run` has
   * finished.
   */
  public static Screen1 Screen1;

  /**
   * Module body. It initialises the environments and the four registration lists, then for each
   * screen property, handler, event and component either applies it now (companion mode) or queues
   * it for `$define`. Values written to `$result` are discarded when invoked through `run()`,
   * because that method installs a VoidConsumer.
   */
  public final void run(CallContext $ctx)
    throws Throwable
  {
    // Results of companion-mode calls are written here.
    Consumer $result = $ctx.consumer;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    // Reset before anything else so a rerun starts from the same state.
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    SimpleSymbol symbol$Mnform$Mnname = SCREEN1_NAME;
    // Creates a fresh named environment each run. Bindings from an earlier run are therefore not
    // carried over in this field.
    this.form$Mnenvironment = Environment.make((misc.symbol$To$String(symbol$Mnform$Mnname)));
    FString fString;
    // The global-variable environment is named by appending a suffix to the form name; for Screen1
    // this gives "Screen1-global-vars".
    this.global$Mnvar$Mnenvironment = Environment.make((fString = strings.stringAppend(new Object[] { (misc.symbol$To$String(symbol$Mnform$Mnname)), "-global-vars" })) == null ? null : fString.toString());
    // Cleared here and restored in `$define`, so during `run` the static field does not point at a
    // live screen.
    Screen1 = null;
    this.form$Mnname$Mnsymbol = symbol$Mnform$Mnname;
    // All four queues start empty. Each add method conses onto the front, so they hold entries
    // newest-first until reversed.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    // In the companion (REPL) the screen properties are set at once; otherwise after the form has been created.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      {
	// The companion test is repeated before every step because each step has its own immediate and
	// deferred form.
	runtime.setAndCoerceProperty$Ex(symbol$Mnform$Mnname, ABOUT_SCREEN, "Listen to Over 1000+ Ghana & Global Radio Stations on radio-portal.example  - Powered by www.sponsor-one.example and www.sponsor-two.example", TEXT);
	runtime.setAndCoerceProperty$Ex(symbol$Mnform$Mnname, ALIGN_HORIZONTAL, ALIGN_HORIZONTAL_VALUE, NUMBER);
	runtime.setAndCoerceProperty$Ex(symbol$Mnform$Mnname, APP_NAME, "All Ghana Radio", TEXT);
	runtime.setAndCoerceProperty$Ex(symbol$Mnform$Mnname, BACKGROUND_COLOR, BACKGROUND_COLOR_VALUE, NUMBER);
	runtime.setAndCoerceProperty$Ex(symbol$Mnform$Mnname, ICON, "all_radio_icon.png", TEXT);
	runtime.setAndCoerceProperty$Ex(symbol$Mnform$Mnname, SCREEN_ORIENTATION, "unspecified", TEXT);
	runtime.setAndCoerceProperty$Ex(symbol$Mnform$Mnname, SHOW_LISTS_AS_JSON, Boolean.FALSE, BOOLEAN);
	runtime.setAndCoerceProperty$Ex(symbol$Mnform$Mnname, SIZING, "Responsive", TEXT);
	runtime.setAndCoerceProperty$Ex(symbol$Mnform$Mnname, THEME, "Classic", TEXT);
	runtime.setAndCoerceProperty$Ex(symbol$Mnform$Mnname, TITLE, "Over 870+ Ghana & Global Radio Stations", TEXT);
	runtime.setAndCoerceProperty$Ex(symbol$Mnform$Mnname, VERSION_CODE, VERSION_CODE_VALUE, NUMBER);
	// Only the last property result is written out; the earlier calls are performed for their side
	// effects.
	Values.writeValues(runtime.setAndCoerceProperty$Ex(symbol$Mnform$Mnname, VERSION_NAME, "12.0", TEXT), $result);
      }
    else this.addToFormDoAfterCreation(new Promise(screenPropertiesThunk));
    // The handler is bound under Screen1$Initialize. `lookupHandler` later reaches it through the
    // full event name built from "Screen1" and "Initialize".
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) runtime.addToCurrentFormEnvironment(SCREEN1_INITIALIZE, this.Screen1$Initialize);
    else this.addToFormEnvironment(SCREEN1_INITIALIZE, this.Screen1$Initialize);
    // In companion mode the event is registered with the dispatcher at once for the current form.
    // Otherwise a (component . event) pair is queued and registered in `$define`.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      {
	EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1", "Initialize");
      }
    else this.addToEvents(symbol$Mnform$Mnname, INITIALIZE);
    // Cleared before the component is added, so the field is null until `$define` or the companion
    // assigns the new instance.
    this.LinkToWebsite = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      {
	// The button carries a setup thunk, whereas the next four components pass FALSE, which
	// `$define` reads as "no setup thunk".
	Values.writeValues(runtime.addComponentWithinRepl(symbol$Mnform$Mnname, BUTTON_CLASS_FOR_REPL, LINK_TO_WEBSITE, linkToWebsiteSetup), $result);
      }
    else this.addToComponents(symbol$Mnform$Mnname, BUTTON_CLASS, LINK_TO_WEBSITE, linkToWebsiteSetupDeferred);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) runtime.addToCurrentFormEnvironment(LINK_TO_WEBSITE_CLICK, this.LinkToWebsite$Click);
    else this.addToFormEnvironment(LINK_TO_WEBSITE_CLICK, this.LinkToWebsite$Click);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      {
	EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "LinkToWebsite", "Click");
      }
    else this.addToEvents(LINK_TO_WEBSITE, CLICK);
    // No properties are set on ActivityStarter1 at creation; its Action and DataUri are assigned
    // only inside `LinkToWebsite$Click`.
    this.ActivityStarter1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      {
	Values.writeValues(runtime.addComponentWithinRepl(symbol$Mnform$Mnname, ACTIVITY_STARTER_CLASS_FOR_REPL, ACTIVITY_STARTER1, Boolean.FALSE), $result);
      }
    else this.addToComponents(symbol$Mnform$Mnname, ACTIVITY_STARTER_CLASS, ACTIVITY_STARTER1, Boolean.FALSE);
    this.AdmobCore1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      {
	Values.writeValues(runtime.addComponentWithinRepl(symbol$Mnform$Mnname, ADMOB_CORE_CLASS_FOR_REPL, ADMOB_CORE1, Boolean.FALSE), $result);
      }
    else this.addToComponents(symbol$Mnform$Mnname, ADMOB_CORE_CLASS, ADMOB_CORE1, Boolean.FALSE);
    this.AdsConsentForm1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      {
	// The consent form is added with a setup thunk and also gets a FormAvailable handler bound
	// just below.
	Values.writeValues(runtime.addComponentWithinRepl(symbol$Mnform$Mnname, ADS_CONSENT_FORM_CLASS_FOR_REPL, ADS_CONSENT_FORM1, adsConsentFormSetup), $result);
      }
    else this.addToComponents(symbol$Mnform$Mnname, ADS_CONSENT_FORM_CLASS, ADS_CONSENT_FORM1, adsConsentFormSetupDeferred);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) runtime.addToCurrentFormEnvironment(ADS_CONSENT_FORM1_FORM_AVAILABLE, this.AdsConsentForm1$FormAvailable);
    else this.addToFormEnvironment(ADS_CONSENT_FORM1_FORM_AVAILABLE, this.AdsConsentForm1$FormAvailable);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      {
	EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdsConsentForm1", "FormAvailable");
      }
    else this.addToEvents(ADS_CONSENT_FORM1, FORM_AVAILABLE);
    this.GmsVersion1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      {
	Values.writeValues(runtime.addComponentWithinRepl(symbol$Mnform$Mnname, GMS_VERSION_CLASS_FOR_REPL, GMS_VERSION1, Boolean.FALSE), $result);
      }
    else this.addToComponents(symbol$Mnform$Mnname, GMS_VERSION_CLASS, GMS_VERSION1, Boolean.FALSE);
    this.AdmobAppId1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      {
	Values.writeValues(runtime.addComponentWithinRepl(symbol$Mnform$Mnname, ADMOB_APP_ID_CLASS_FOR_REPL, ADMOB_APP_ID1, Boolean.FALSE), $result);
      }
    else this.addToComponents(symbol$Mnform$Mnname, ADMOB_APP_ID_CLASS, ADMOB_APP_ID1, Boolean.FALSE);

    // Runs once the whole body has executed, after every component and handler has been registered
    // or queued.
    runtime.initRuntime();
  }

  public final ModuleMethod get$Mnsimple$Mnname;

  /**
   * Used by `dispatchGenericEvent` to build the per-type handler name. A null argument throws
   * NullPointerException from `getClass`.
   */
  public String getSimpleName(Object object)
  {
    return object.getClass().getSimpleName();
  }

  /**
   * Applies the screen properties to the form named Screen1. `run` wraps it in a Promise queued on
   * `form$Mndo$Mnafter$Mncreation`, and `$define` forces that Promise before components are
   * created. The value of the final setter is returned.
   */
  static Object screenProperties()
    throws Throwable
  {
    SimpleSymbol symbol$Mnform$Mnname = SCREEN1_NAME;
    runtime.setAndCoerceProperty$Ex(symbol$Mnform$Mnname, ABOUT_SCREEN, "Listen to Over 1000+ Ghana & Global Radio Stations on radio-portal.example  - Powered by www.sponsor-one.example and www.sponsor-two.example", TEXT);
    runtime.setAndCoerceProperty$Ex(symbol$Mnform$Mnname, ALIGN_HORIZONTAL, ALIGN_HORIZONTAL_VALUE, NUMBER);
    runtime.setAndCoerceProperty$Ex(symbol$Mnform$Mnname, APP_NAME, "All Ghana Radio", TEXT);
    runtime.setAndCoerceProperty$Ex(symbol$Mnform$Mnname, BACKGROUND_COLOR, BACKGROUND_COLOR_VALUE, NUMBER);
    runtime.setAndCoerceProperty$Ex(symbol$Mnform$Mnname, ICON, "all_radio_icon.png", TEXT);
    runtime.setAndCoerceProperty$Ex(symbol$Mnform$Mnname, SCREEN_ORIENTATION, "unspecified", TEXT);
    runtime.setAndCoerceProperty$Ex(symbol$Mnform$Mnname, SHOW_LISTS_AS_JSON, Boolean.FALSE, BOOLEAN);
    runtime.setAndCoerceProperty$Ex(symbol$Mnform$Mnname, SIZING, "Responsive", TEXT);
    runtime.setAndCoerceProperty$Ex(symbol$Mnform$Mnname, THEME, "Classic", TEXT);
    runtime.setAndCoerceProperty$Ex(symbol$Mnform$Mnname, TITLE, "Over 870+ Ghana & Global Radio Stations", TEXT);
    runtime.setAndCoerceProperty$Ex(symbol$Mnform$Mnname, VERSION_CODE, VERSION_CODE_VALUE, NUMBER);
    return runtime.setAndCoerceProperty$Ex(symbol$Mnform$Mnname, VERSION_NAME, "12.0", TEXT);
  }

  /**
   * Handler for the screen's Initialize event. It sets TestMode on AdsConsentForm1 to true and
   * then calls its GetInformation method. The consent form's property setup sets TestMode to
   * false, so the value in effect depends on which of the two runs last.
   */
  public Object Screen1$Initialize
    ()
    throws Throwable
  {
    // Makes this form current for the runtime before any component is addressed by symbol.
    runtime.setThisForm();
    Object object = ADS_CONSENT_FORM1;
    runtime.setAndCoerceProperty$Ex(object, TEST_MODE, Boolean.TRUE, BOOLEAN);
    return runtime.callComponentMethod(object, GET_INFORMATION, LList.Empty, LList.Empty);
  }

  /**
   * Enables classic mode before the base Activity creation runs, so the setting is already in
   * effect during `super.onCreate`.
   */
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(savedInstanceState);
  }

  /**
   * Sets the LinkToWebsite button's colours, font size, size and image. Width receives the same
   * number as Height.
   */
  static Object linkToWebsiteProperties()
    throws Throwable
  {
    Object object = LINK_TO_WEBSITE;
    runtime.setAndCoerceProperty$Ex(object, BACKGROUND_COLOR, LINK_TO_WEBSITE_BG_VALUE, NUMBER);
    runtime.setAndCoerceProperty$Ex(object, FONT_SIZE, FONT_SIZE_VALUE, NUMBER);
    runtime.setAndCoerceProperty$Ex(object, HEIGHT, HEIGHT_VALUE, NUMBER);
    runtime.setAndCoerceProperty$Ex(object, IMAGE, "radio_bg_text.jpg", TEXT);
    runtime.setAndCoerceProperty$Ex(object, TEXT_COLOR, TEXT_COLOR_VALUE, NUMBER);
    return runtime.setAndCoerceProperty$Ex(object, WIDTH, HEIGHT_VALUE, NUMBER);
  }

  /**
   * Same property sequence as `linkToWebsiteProperties`. The two are kept as separate methods and
   * produce identical results.
   */
  static Object linkToWebsitePropertiesDeferred()
    throws Throwable
  {
    Object object = LINK_TO_WEBSITE;
    runtime.setAndCoerceProperty$Ex(object, BACKGROUND_COLOR, LINK_TO_WEBSITE_BG_VALUE, NUMBER);
    runtime.setAndCoerceProperty$Ex(object, FONT_SIZE, FONT_SIZE_VALUE, NUMBER);
    runtime.setAndCoerceProperty$Ex(object, HEIGHT, HEIGHT_VALUE, NUMBER);
    runtime.setAndCoerceProperty$Ex(object, IMAGE, "radio_bg_text.jpg", TEXT);
    runtime.setAndCoerceProperty$Ex(object, TEXT_COLOR, TEXT_COLOR_VALUE, NUMBER);
    return runtime.setAndCoerceProperty$Ex(object, WIDTH, HEIGHT_VALUE, NUMBER);
  }

  /**
   * Button click handler. It configures ActivityStarter1 with a VIEW action and a web address,
   * then starts the activity. DataUri and Action must be set before StartActivity, or the activity
   * would start with whatever values were there before.
   */
  public Object LinkToWebsite$Click
    ()
    throws Throwable
  {
    runtime.setThisForm();
    Object object = ACTIVITY_STARTER1;
    runtime.setAndCoerceProperty$Ex(object, DATA_URI, "https://radio-portal.example/radio/", TEXT);
    runtime.setAndCoerceProperty$Ex(object, ACTION, "android.intent.action.VIEW", TEXT);
    return runtime.callComponentMethod(object, START_ACTIVITY, LList.Empty, LList.Empty);
  }

  /**
   * Sets the consent form's debug geography, forced testing, test mode and under-age flag. Three
   * of them use the "any" coercion type, so the values are passed as the strings "True"/"False"
   * rather than booleans.
   */
  static Object adsConsentFormProperties()
    throws Throwable
  {
    Object object = ADS_CONSENT_FORM1;
    runtime.setAndCoerceProperty$Ex(object, DEBUG_GEOGRAPHY, "EEA", ANY);
    runtime.setAndCoerceProperty$Ex(object, FORCE_TESTING, "True", ANY);
    runtime.setAndCoerceProperty$Ex(object, TEST_MODE, Boolean.FALSE, BOOLEAN);
    return runtime.setAndCoerceProperty$Ex(object, UNDER_AGE_OF_CONSENT, "False", ANY);
  }

  /**
   * Identical to `adsConsentFormProperties`; the same four properties are set in the same order.
   */
  static Object adsConsentFormPropertiesDeferred()
    throws Throwable
  {
    Object object = ADS_CONSENT_FORM1;
    runtime.setAndCoerceProperty$Ex(object, DEBUG_GEOGRAPHY, "EEA", ANY);
    runtime.setAndCoerceProperty$Ex(object, FORCE_TESTING, "True", ANY);
    runtime.setAndCoerceProperty$Ex(object, TEST_MODE, Boolean.FALSE, BOOLEAN);
    return runtime.setAndCoerceProperty$Ex(object, UNDER_AGE_OF_CONSENT, "False", ANY);
  }

  /**
   * Runs when AdsConsentForm1 reports that a form is available, and asks the component to load the
   * form and show it if the component deems it required.
   */
  public Object AdsConsentForm1$FormAvailable
    ()
    throws Throwable
  {
    runtime.setThisForm();
    return runtime.callComponentMethod(ADS_CONSENT_FORM1, LOAD_AND_SHOW_FORM_IF_REQUIRED, LList.Empty, LList.Empty);
  }

  /**
   * The body is empty, so every diagnostic string passed here, including those built in
   * `addToFormEnvironment`, is computed and then discarded.
   */
  public void androidLogForm(Object message)
  {
  }

  /**
   * Holds global-variable values. It is assigned in `run` and filled in `$define` from
   * `global$Mnvars$Mnto$Mncreate`.
   */
  public Environment global$Mnvar$Mnenvironment;

  /**
   * Binds or rebinds a symbol in the form environment; a second put for the same symbol replaces
   * the earlier value. `form$Mnenvironment` must already exist, so this is usable only after `run`
   * has started.
   */
  public void addToFormEnvironment(Symbol symbol, Object value)
  {
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", new Object[] { symbol, form$Mnenvironment, value }));
    form$Mnenvironment.put(symbol, value);
  }

  /**
   * Returns the bound value, or the caller's default when the environment is null or the symbol is
   * unbound. The one-argument overload uses FALSE as the default.
   */
  public Object lookupInFormEnvironment(Symbol symbol, Object object)
  {
    Object value;
    Environment environment = form$Mnenvironment;
    // Checking for null first lets lookups made before `run` creates the environment fall back to
    // the default instead of throwing.
    if (environment != null && environment.isBound(symbol)) value = this.form$Mnenvironment.get(symbol);
    else value = object;
    return value;
  }

  /**
   * Unlike the lookup, this dereferences the environment without a null check, so it requires
   * `run` to have executed.
   */
  public boolean isBoundInFormEnvironment(Symbol symbol)
  {
    return this.form$Mnenvironment.isBound(symbol);
  }

  /**
   * Stores a global variable's value. `$define` passes the already-evaluated result of the value
   * thunk.
   */
  public void addToGlobalVarEnvironment(Symbol symbol, Object value)
  {
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", new Object[] { symbol, global$Mnvar$Mnenvironment, value }));
    global$Mnvar$Mnenvironment.put(symbol, value);
  }

  /**
   * Pending event registrations as (component . event) pairs, newest first. `$define` walks it
   * without reversing, so registration order is the reverse of queueing order.
   */
  public LList events$Mnto$Mnregister;

  public void addToEvents(Object componentName, Object event)
  {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, event), this.events$Mnto$Mnregister);
  }

  public LList components$Mnto$Mncreate;

  /**
   * Queues a component as a four-element list: container, class name, component name, setup thunk
   * or FALSE. `$define` reads these back by position with car, cadr, caddr and cadddr, so the
   * order must not change.
   */
  public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk)
  {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
  }

  public LList global$Mnvars$Mnto$Mncreate;

  /**
   * Queues a two-element list of variable symbol and value thunk; the thunk is called only in
   * `$define`.
   */
  public void addToGlobalVars(Object var, Object value$Mnthunk)
  {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, value$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
  }

  public LList form$Mndo$Mnafter$Mncreation;

  /**
   * Thunks or Promises queued here are forced in `$define` after events are registered and before
   * components are created.
   */
  public void addToFormDoAfterCreation(Object thunk)
  {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Forwards the error's string form to RetValManager; a null error is sent as null.
   */
  public void sendError(Object error)
  {
    RetValManager.sendError((error == null ? null : error.toString()));
  }

  /**
   * Fetches the message via the exception's getMessage through Kawa's named-part access, then
   * shows an alert. The title is the error type for YailRuntimeError and "Runtime Error"
   * otherwise, and the dismiss button reads "End Application".
   */
  public void processException(Object ex)
  {
    try
      {
	Object message = Scheme.applyToArgs.apply1 (GetNamedPart.getNamedPart.apply2 (ex, GET_MESSAGE));
	RuntimeErrorAlert.alert(this, (message == null ? null : message.toString()), (ex instanceof YailRuntimeError) ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
      }
    catch (Throwable undeclared$)
      {
	throw rethrow$(undeclared$);
      }
  }

  /**
   * Routes a named event to its handler only when the component name is bound in the form
   * environment to this exact component instance. It returns true when the handler completed, or
   * when a StopBlocksExecution was accepted as handled.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    try
      {
	// Converting to a symbol lets the name be compared with the component bindings made in
	// `$define`.
	SimpleSymbol simpleSymbol = misc.string$To$Symbol(componentName);
	boolean handled = false;
	// When the name is not bound, the else branch unregisters this component/event pair, so later
	// events of that kind are no longer delegated to this form.
	if (isBoundInFormEnvironment(simpleSymbol))
	  {
	    // Identity comparison: a binding to a different object with the same name is ignored and
	    // the method returns false.
	    if (lookupInFormEnvironment(simpleSymbol) == component)
	      {
		Object handler = lookupHandler(componentName, eventName);
		try
		  {
		    // The Java argument array is turned into a Scheme list from index 0 and spread as the
		    // handler's arguments; for Click with no arguments the list is empty.
		    Scheme.apply.apply2(handler, LList.makeList(args, 0));
		    handled = true;
		  }
		catch (StopBlocksExecution ex)
		  {
		    // The exception is passed to throw_name. The event counts as handled only when that
		    // call returns something other than FALSE.
		    if (throw_name.throwName.apply1(ex) != Boolean.FALSE) handled = true;
		  }
		catch (PermissionException ex)
		  {
		    ex.printStackTrace();
		    // A permission failure raised by the form's own PermissionNeeded event is reported
		    // through `processException`. Any other permission failure goes to `PermissionDenied`
		    // with the permission named by the exception.
		    if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) processException(ex);
		    else PermissionDenied(component, eventName, ex.getPermissionNeeded());
		  }
		catch (Throwable ex)
		  {
		    androidLogForm(ex.getMessage());
		    ex.printStackTrace();
		    processException(ex);
		  }
	      }
	  }
	else EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
	// Stays false when the component was unknown, was a different instance, or its handler threw
	// anything other than an accepted StopBlocksExecution.
	return handled;
      }
    catch (Throwable undeclared$)
      {
	throw rethrow$(undeclared$);
      }
  }

  /**
   * Dispatches to a handler registered for every component of a type rather than for one named
   * instance. The handler receives the component, the notAlreadyHandled flag and the event
   * arguments, in that order.
   */
  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    // Builds the handler symbol from the component's class simple name; a Button raising Click
    // gives any$Button$Click.
    SimpleSymbol simpleSymbol = misc.string$To$Symbol(strings.stringAppend(new Object[] { "any$", getSimpleName(component), "$", eventName }));
    Object handler = lookupInFormEnvironment(simpleSymbol);
    // FALSE is the default of the one-argument lookup, so an unbound symbol means there is no
    // generic handler and nothing runs.
    if (handler != Boolean.FALSE)
      {
	try
	  {
	    // The boolean is converted to Scheme TRUE/FALSE and placed second in the argument list,
	    // after the component.
	    Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
	  }
	catch (StopBlocksExecution ex)
	  {
	  }
	catch (PermissionException ex)
	  {
	    ex.printStackTrace();
	    if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) processException(ex);
	    else PermissionDenied(component, eventName, ex.getPermissionNeeded());
	  }
	catch (Throwable ex)
	  {
	    androidLogForm(ex.getMessage());
	    ex.printStackTrace();
	    processException(ex);
	  }
      }
  }

  /**
   * Resolves a handler from the full event name built from the component and event strings.
   * Bindings made in `run` use keys such as LinkToWebsite$Click, so the two must match. An unbound
   * name yields FALSE.
   */
  public Object lookupHandler(Object componentName, Object eventName)
  {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName((componentName == null ? null : componentName.toString()), (eventName != null ? eventName.toString() : null))));
  }

  /**
   * Builds the screen. It runs the module body and publishes this instance, then drains the queues
   * in order: register events, force after-creation thunks, create components, create globals, run
   * component setup thunks, and call each component's initialize. Errors from the body are shown
   * through `processException` and creation continues. A YailRuntimeError during creation stops
   * the remaining steps and is shown the same way.
   */
  @Override
  public void $define()
  {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        // Fills the queues and environments that every later step reads. If it throws partway
        // through, only the entries queued so far are processed.
        run();
      } catch (Exception ex) {
        androidLogForm(ex.getMessage());
        processException(ex);
      }

      // Published only after `run`, which clears it at its start.
      Screen1 = this;
      // Binding the screen's own symbol is required before component creation, because every
      // queued component names Screen1 as its container and looks it up here.
      addToFormEnvironment(SCREEN1_NAME, this);

      // Each entry is a (component . event) pair; both parts are converted to strings for
      // EventDispatcher.
      for (Object rest = events$Mnto$Mnregister; rest != LList.Empty;) {
        Pair pair;
        try {
          pair = (Pair) rest;
        } catch (ClassCastException cce) {
          // A list that does not end in the empty list is reported as a WrongType error instead of
          // a bare ClassCastException.
          throw new WrongType(cce, "arg0", -2, rest);
        }
        rest = pair.getCdr();
        Object entry = pair.getCar();
        Object part = lists.car.apply1(entry);
        String componentName = ((part == null) ? null : part.toString());
        part = lists.cdr.apply1(entry);
        EventDispatcher.registerEventForDelegation(this, componentName, ((part != null) ? part.toString() : null));
      }
      try {
        // Reversed once to restore queueing order. The same reversed list is reused for creation,
        // setup and initialize, so all three passes see components in the same order.
        LList components = lists.reverse(components$Mnto$Mncreate);
        // Added after `run`, so after reversal it is created after any globals the body queued.
        addToGlobalVars(NULL_VALUE, nullValueThunk);
        // Reversed to force the deferred thunks in the order they were queued; here that is the
        // screen-properties Promise.
        for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty;) {
          Pair pair;
          try {
            pair = (Pair) rest;
          } catch (ClassCastException cce) {
            throw new WrongType(cce, "arg0", -2, rest);
          }
          rest = pair.getCdr();
          // Forcing a Promise evaluates its thunk at most once, so the screen properties are
          // applied a single time.
          misc.force(pair.getCar());
        }

        // Create every component and bind it to its field and in the form environment.
        for (Object rest = components; rest != LList.Empty;) {
          Pair pair;
          try {
            pair = (Pair) rest;
          } catch (ClassCastException cce) {
            throw new WrongType(cce, "arg0", -2, rest);
          }
          rest = pair.getCdr();
          Object entry = pair.getCar();
          Object name = lists.caddr.apply1(entry);
          lists.cadddr.apply1(entry);
          Object type = lists.cadr.apply1(entry);
          Object containerName = lists.car.apply1(entry);
          // Resolves the container symbol to an object, here the Screen1 instance bound just
          // above. An unbound container resolves to FALSE.
          Object container = lookupInFormEnvironment((Symbol) containerName);
          // Instantiates the class named by the queued string, passing the container to its
          // constructor.
          Object instance = Invoke.make.apply2(type, container);
          // Assigns the field whose name equals the component symbol. This is how fields such as
          // LinkToWebsite receive their instance, and it is why field and symbol names must agree.
          SlotSet.set$Mnfield$Ex.apply3(this, name, instance);
          addToFormEnvironment((Symbol) name, instance);
        }

        // Evaluates each value thunk in queueing order and stores the result in the
        // global-variable environment.
        for (Object rest = lists.reverse(global$Mnvars$Mnto$Mncreate); rest != LList.Empty;) {
          Pair pair;
          try {
            pair = (Pair) rest;
          } catch (ClassCastException cce) {
            throw new WrongType(cce, "arg0", -2, rest);
          }
          rest = pair.getCdr();
          Object entry = pair.getCar();
          Object name = lists.car.apply1(entry);
          Object valueThunk = lists.cadr.apply1(entry);
          // The thunk is applied with no arguments, and its result, not the thunk itself, is what
          // gets stored.
          addToGlobalVarEnvironment((Symbol) name, Scheme.applyToArgs.apply1(valueThunk));
        }

        // Run each component's property setup thunk, if it has one.
        for (Object rest = components; rest != LList.Empty;) {
          Pair pair;
          try {
            pair = (Pair) rest;
          } catch (ClassCastException cce) {
            throw new WrongType(cce, "arg0", -2, rest);
          }
          rest = pair.getCdr();
          Object entry = pair.getCar();
          lists.caddr.apply1(entry);
          Object setupThunk = lists.cadddr.apply1(entry);
          // FALSE marks a component queued without setup, such as ActivityStarter1; only real
          // thunks are applied.
          if (setupThunk != Boolean.FALSE) Scheme.applyToArgs.apply1(setupThunk);
        }

        // Runs last, once every component exists and has been configured, so each initialize sees
        // its final properties.
        for (Object rest = components; rest != LList.Empty;) {
          Pair pair;
          try {
            pair = (Pair) rest;
          } catch (ClassCastException cce) {
            throw new WrongType(cce, "arg0", -2, rest);
          }
          rest = pair.getCdr();
          Object entry = pair.getCar();
          Object fieldName = lists.caddr.apply1(entry);
          lists.cadddr.apply1(entry);
          // Reads the component back out of its field by name rather than from the environment.
          callInitialize(SlotGet.field.apply2(this, fieldName));
        }
      } catch (YailRuntimeError ex) {
        // Only YailRuntimeError is caught here; any other throwable falls through to the outer
        // handler and is rethrown.
        processException(ex);
      }
    } catch (Throwable undeclared$) {
      // Rethrows checked throwables without wrapping them or declaring them.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Concatenates the names of the given symbols into one interned symbol; for example,
   * LinkToWebsite and $Click give LinkToWebsite$Click. A non-symbol argument raises WrongType
   * naming symbol->string.
   */
  public static SimpleSymbol symbolAppend(Object[] args) throws Throwable {
    LList symbols = LList.makeList(args, 0);
    Object result = LList.Empty;
    for (Object rest = symbols; rest != LList.Empty;) {
      Pair pair;
      try {
        pair = (Pair) rest;
      } catch (ClassCastException cce) {
        throw new WrongType(cce, "arg0", -2, rest);
      }

      rest = pair.getCdr();
      Object item = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol) item;
      } catch (ClassCastException cce) {
        throw new WrongType(cce, "symbol->string", 1, item);
      }

      // Prepending builds the strings in reverse, which `reverseInPlace` below undoes before they
      // are appended.
      result = Pair.make(misc.symbol$To$String(symbol), result);
    }

    // string-append is applied over the restored list, so the names are joined in argument order.
    Object str = Scheme.apply.apply2(kawa.lib.strings.string$Mnappend, LList.reverseInPlace(result));
    CharSequence cs;

    try {
      cs = (CharSequence) str;
    } catch (ClassCastException cce) {
      throw new WrongType(cce, "string->symbol", 1, str);
    }
    // The joined string is converted back into an interned symbol.
    return misc.string$To$Symbol(cs);
  }

  /**
   * Returns null. It is the value the Scheme null value produces when its global is created.
   */
  static Object nullThunk()
  {
    return null;
  }

  /**
   * Registers the module and creates the frame through which every ModuleMethod dispatches to this
   * instance by index. Each construction also replaces the static thunk fields.
   */
  public Screen1 () {
    ModuleInfo.register(this);
    // The frame keeps a reference back to this screen through `$main`, which is how an index-based
    // call reaches this instance's methods.
    Screen1$frame frame = new Screen1$frame();
    frame.$main = this;

    // Each ModuleMethod gets a distinct index; the frame uses that index to choose which method to
    // run.
    this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, GET_SIMPLE_NAME, 4097);
    this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, ANDROID_LOG_FORM, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, ADD_TO_FORM_ENVIRONMENT, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, ADD_TO_EVENTS, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, ADD_TO_COMPONENTS, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, ADD_TO_GLOBAL_VARS, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 13, SEND_ERROR, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 15, DISPATCH_EVENT, 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 16, DISPATCH_GENERIC_EVENT, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 17, LOOKUP_HANDLER, 8194);
    // The anonymous thunks have no name symbol and are referenced only through the static fields
    // that `run` and `$define` queue.
    nullValueThunk = new ModuleMethod(frame, 18, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime12699732358119997949.scm:634");
    this.$define = new ModuleMethod(frame, 19, "$define", 0);
    screenPropertiesThunk = new ModuleMethod(frame, 20, null, 0);
    this.Screen1$Initialize = new ModuleMethod(frame, 21, SCREEN1_INITIALIZE, 0);
    linkToWebsiteSetup = new ModuleMethod(frame, 22, null, 0);
    linkToWebsiteSetupDeferred = new ModuleMethod(frame, 23, null, 0);
    this.LinkToWebsite$Click = new ModuleMethod(frame, 24, LINK_TO_WEBSITE_CLICK, 0);
    adsConsentFormSetup = new ModuleMethod(frame, 25, null, 0);
    adsConsentFormSetupDeferred = new ModuleMethod(frame, 26, null, 0);
    this.AdsConsentForm1$FormAvailable = new ModuleMethod(frame, 27, ADS_CONSENT_FORM1_FORM_AVAILABLE, 0);
  }

  /**
   * Convenience overload whose default is FALSE, the value `dispatchGenericEvent` and
   * `lookupHandler` callers treat as "unbound".
   */
  public Object lookupInFormEnvironment(Symbol symbol)
  {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  /**
   * Runnable entry point. It swaps in a VoidConsumer so the values `run(CallContext)` writes are
   * dropped, then hands any throwable and the saved consumer to `ModuleBody.runCleanup`.
   */
  @Override
  public void run()
  {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    // The original consumer is saved first so cleanup can restore it.
    instance.consumer = VoidConsumer.instance;
    Throwable e;
    try
      {
	run(instance);
	e = null;
      }
    catch (Throwable e1)
      {
	e = e1;
      }
    // Receives null on success, or the throwable caught from the body, together with the saved
    // consumer.
    ModuleBody.runCleanup(instance, e, consumer);
  }

  /**
   * Generic helper that throws any throwable as unchecked.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // The cast to T is unchecked and erased, so the original throwable propagates unchanged and
    // this method never returns normally.
    throw (T) thrown;
  }
}
