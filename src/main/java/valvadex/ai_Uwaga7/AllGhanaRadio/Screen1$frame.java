/*
 * Routes Kawa procedure calls made by the Screen1 module to Java methods of its Screen1 instance.
 * For each argument count, matchN first checks the argument types for the method's selector. On
 * success it stores the arguments, the procedure and the count in the CallContext and returns 0,
 * and applyN then casts the values and invokes the target. Selectors not listed fall through to
 * ModuleBody. Instance targets are reached through the shared $main field, which must be set
 * before any applyN runs.
 */
package valvadex.ai_Uwaga7.AllGhanaRadio;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Screen1$frame extends ModuleBody
{
  /**
   * Form that every non-static target is called on. If it is null, those dispatches fail with a
   * NullPointerException.
   */
  Screen1 $main;
  
  /**
   * Runs four-argument procedures: selector 10 registers a component, 15 dispatches an event by
   * component name, and 16 dispatches a generic event. A failed cast is rethrown as a WrongType
   * carrying the Scheme procedure name and the 1-based argument position, so the error describes
   * the Scheme call rather than a Java cast.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    switch (method.selector)
    {
    case 10: 
      this.$main.addToComponents(arg1, arg2, arg3, arg4);
      // Values.empty is the no-result value returned for void targets, here and in the other apply
      // methods.
      return Values.empty;
    case 15: 
    {
      Screen1 screen = this.$main;
      Component component;
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, arg1);
      }
      String componentName;
      try
      {
        componentName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }
      String eventName;
      try
      {
        eventName = (String)arg3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }
      Object[] args;
      try
      {
        args = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }
      // The Java boolean is boxed as Boolean.TRUE or Boolean.FALSE so Scheme code receives a value
      // it can test.
      return screen.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 16: 
    {
      Screen1 screen = this.$main;
      Component component;
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
      }
      String eventName;
      try
      {
        eventName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
      }
      // Anything other than the false object counts as true
      boolean notAlreadyHandled = arg3 != Boolean.FALSE;
      Object[] args;
      try
      {
        args = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
      }
      screen.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
      return Values.empty;
    }
    default: 
      // Unhandled selectors are left to the ModuleBody implementation.
      return super.apply4(method, arg1, arg2, arg3, arg4);
    }
  }
  
  /**
   * Checks a four-argument call before it runs. On the first argument that fails its check, it
   * returns a negative code that differs with that argument's position, and only the earlier
   * arguments have been stored by then. On success it stores the procedure, sets pc to 4 and
   * returns 0 to signal a match.
   */
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    switch (proc.selector)
    {
    case 10: 
      // Selector 10 accepts any four values, so their types are left entirely to addToComponents.
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      return 0;
    case 15: 
      if (!(value1 instanceof Screen1)) {
        return -786431;
      }
      context.value1 = value1;
      if (!(value2 instanceof Component)) {
        return -786430;
      }
      context.value2 = value2;
      if (!(value3 instanceof String)) {
        return -786429;
      }
      context.value3 = value3;
      if (!(value4 instanceof String)) {
        return -786428;
      }
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      return 0;
    case 16: 
      if (!(value1 instanceof Screen1)) {
        return -786431;
      }
      context.value1 = value1;
      if (!(value2 instanceof Component)) {
        return -786430;
      }
      context.value2 = value2;
      if (!(value3 instanceof String)) {
        return -786429;
      }
      context.value3 = value3;
      // The fourth argument is not checked here; a value of the wrong type is caught only by the
      // array cast in apply4.
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      return 0;
    default: 
      return super.match4(proc, value1, value2, value3, value4, context);
    }
  }
  
  /**
   * Runs one-argument procedures. Selector 5 here and in apply2 both reach
   * lookupInFormEnvironment: this form passes only the symbol, while the two-argument form also
   * passes a second value.
   */
  public Object apply1(ModuleMethod method, Object arg) throws Throwable
  {
    switch (method.selector)
    {
    case 1: 
      return this.$main.getSimpleName(arg);
    case 2: 
    {
      Screen1 screen = this.$main;
      Bundle bundle;
      try
      {
        bundle = (Bundle)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "onCreate", 1, arg);
      }
      screen.onCreate(bundle);
      return Values.empty;
    }
    case 3: 
      this.$main.androidLogForm(arg);
      return Values.empty;
    case 5: 
    {
      Screen1 screen = this.$main;
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }
      return screen.lookupInFormEnvironment(symbol);
    }
    case 7: 
    {
      Screen1 screen = this.$main;
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }
      // The boolean result is boxed the same way as in dispatchEvent.
      return screen.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 12: 
      this.$main.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 13: 
      this.$main.sendError(arg);
      return Values.empty;
    case 14: 
      this.$main.processException(arg);
      return Values.empty;
    default: 
      return super.apply1(method, arg);
    }
  }
  
  /**
   * One-argument counterpart of match4. Selectors 2, 5, 7 and 14 reject a value that fails their
   * instanceof test. Selectors 1, 3, 12 and 13 store any value. Every match sets pc to 1.
   */
  public int match1(ModuleMethod proc, Object value, CallContext context)
  {
    switch (proc.selector)
    {
    case 1: 
      context.value1 = value;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 2: 
      if (!(value instanceof Screen1)) {
        return -786431;
      }
      context.value1 = value;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 3: 
      context.value1 = value;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 5: 
      if (!(value instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 7: 
      if (!(value instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 12: 
      context.value1 = value;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 13: 
      context.value1 = value;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 14: 
      if (!(value instanceof Screen1)) {
        return -786431;
      }
      context.value1 = value;
      context.proc = proc;
      context.pc = 1;
      return 0;
    default: 
      return super.match1(proc, value, context);
    }
  }
  
  /**
   * Runs two-argument procedures. Selectors 4 and 8 bind a symbol to a value, in the form
   * environment and the global variable environment respectively. Selectors 9 and 11 pass both
   * values unchecked, and 17 returns lookupHandler's result unchanged.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    switch (method.selector)
    {
    case 4: 
    {
      Screen1 screen = this.$main;
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }
      screen.addToFormEnvironment(symbol, arg2);
      return Values.empty;
    }
    case 5: 
    {
      Screen1 screen = this.$main;
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }
      return screen.lookupInFormEnvironment(symbol, arg2);
    }
    case 8: 
    {
      Screen1 screen = this.$main;
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }
      screen.addToGlobalVarEnvironment(symbol, arg2);
      return Values.empty;
    }
    case 9: 
      this.$main.addToEvents(arg1, arg2);
      return Values.empty;
    case 11: 
      this.$main.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 17: 
      return this.$main.lookupHandler(arg1, arg2);
    default: 
      return super.apply2(method, arg1, arg2);
    }
  }
  
  /**
   * Only the first argument is ever type-checked, and only for selectors 4, 5 and 8. The second
   * argument is stored as given in every case.
   */
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context)
  {
    switch (proc.selector)
    {
    case 4: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 5: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 8: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 9: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 11: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 17: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    default: 
      return super.match2(proc, value1, value2, context);
    }
  }
  
  /**
   * Runs zero-argument procedures. Selector 19 runs $define on the form. Selectors 18, 20, 22, 23,
   * 25 and 26 call static Screen1 methods and so never touch $main. Selectors 21, 24 and 27 run
   * the form's Screen1$Initialize, LinkToWebsite$Click and AdsConsentForm1$FormAvailable methods
   * and return their results.
   */
  public Object apply0(ModuleMethod method) throws Throwable
  {
    switch (method.selector)
    {
    case 18: 
      return Screen1.nullThunk();
    case 19: 
      this.$main.$define();
      return Values.empty;
    case 20: 
      return Screen1.screenProperties();
    case 21: 
      return this.$main.Screen1$Initialize();
    case 22: 
      return Screen1.linkToWebsiteProperties();
    case 23: 
      return Screen1.linkToWebsitePropertiesDeferred();
    case 24: 
      return this.$main.LinkToWebsite$Click();
    case 25: 
      return Screen1.adsConsentFormProperties();
    case 26: 
      return Screen1.adsConsentFormPropertiesDeferred();
    case 27: 
      return this.$main.AdsConsentForm1$FormAvailable();
    default: 
      return super.apply0(method);
    }
  }
  
  /**
   * With no arguments there is nothing to check, so each handled selector only records the
   * procedure with pc 0. The separate branches for 18, 19 and 20 through 27 have the same effect.
   */
  public int match0(ModuleMethod proc, CallContext context)
  {
    switch (proc.selector)
    {
    case 18: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 19: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 20: 
    case 21: 
    case 22: 
    case 23: 
    case 24: 
    case 25: 
    case 26: 
    case 27: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    default: 
      return super.match0(proc, context);
    }
  }
}
