/*
 * Simulates repeated samples of times drawn from a two-parameter model, a flat stretch of length
 * t0 followed by an exponential tail of mean tau, and estimates both parameters from each sample
 * by maximizing a log-likelihood over candidate values. Each step or run-button press calls
 * runandfit: generate_events fills t and a normalized histogram, then fit_data picks t0Hat and
 * tauHat and folds them into running sums for means, spreads and correlation. The arrays are sized
 * in _resetModel, so it must run before any fit. Static helpers keep per-simulation HTML page info
 * keyed by locale.
 */
package britemex;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class fit2par extends Model { 

        public fit2parSimulation _simulation = null; // Simulation that owns this Model.
        public fit2parView _view = null; 
        public fit2par _model = this; // A self-reference for use in the code.

        /**
         * Maps a simulation name to its HTML page entries, one per locale added; it is created in
         * the static initializer below, so the static helpers rely on that block having run.
         */
        private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap;

        public static void _addHtmlPageInfo (String sim, String localeName, String pageName, String resource) {
          Set<HtmlPageInfo> info = __htmlPagesMap.get(sim);
          if (info == null) {
            info = new HashSet<HtmlPageInfo>();
            __htmlPagesMap.put(sim, info);
          }
          LocaleItem localeItem = LocaleItem.getLocaleItem(localeName);
          // Names that do not resolve to a locale are dropped silently, though the empty set for
          // sim has already been created above.
          if (localeItem != null)
            info.add(new HtmlPageInfo(localeItem,pageName,resource));
        }

        /**
         * Returns the entry whose locale equals localeItem as soon as it is met; failing that, the
         * default-locale entry seen during the scan, or null if sim has no set or no default.
         * HashSet iteration order decides which default wins if more than one is marked.
         */
        public static HtmlPageInfo _getHtmlPageClassInfo (String sim,LocaleItem localeItem) {
          Set<HtmlPageInfo> info = __htmlPagesMap.get(sim);
          if (info == null) return null;
          HtmlPageInfo def = null;
          for (HtmlPageInfo each : info) {
            if (each.getLocaleItem().isDefaultItem()) def = each;
            if (each.getLocaleItem().equals(localeItem)) return each;
            }
          return def;
        }

        public HtmlPageInfo _getHtmlPageInfo (String sim,LocaleItem localeItem) {
          return _getHtmlPageClassInfo(sim,localeItem);
        }
        public static String _getEjsModel() {
          return "/fit2par.ejs";
        }
        public static String _getModelDirectory() {
          return "";
        }
        public static Dimension _getEjsAppletDimension() {
          return new Dimension(499,437);  
        }
        public static Set<String> _getEjsResources() {
          Set<String> resources = new HashSet<String>();
          return resources;
        }

  /**
   * Reads launch flags, applies look and feel, and sets library path and screen before any model
   * is built; main and getModelPane both call it first. The body shown ends by returning true.
   */
  public static boolean _common_initialization (String[] _ejsArguments) {
    String _ejsLookAndFeel = null;
    boolean _ejsDecorations = true; // Decorate by default
    if (_ejsArguments != null) {
      for (int i=0;i<_ejsArguments.length;i++) {
        if (_ejsArguments[i].equals("-_lookAndFeel")) { // Look and feel name follows the flag
          // The pre-increment consumes the next argument as the name, so the loop does not test it
          // as a flag.
          _ejsLookAndFeel = _ejsArguments[++i];              // and store value
        } else if (_ejsArguments[i].equals("-_decorateWindows"))    _ejsDecorations = true;
        else if (_ejsArguments[i].equals("-_doNotDecorateWindows")) _ejsDecorations = false;
      }
    }
    if (_ejsLookAndFeel!=null) {
      // Decoration flags are applied only here, so they matter only when a look-and-feel name was
      // also given.
      OSPRuntime.setLookAndFeel(_ejsDecorations,_ejsLookAndFeel);
    }
    ResourceLoader.addSearchPath(".");
    boolean _ejsPathSet = false;
    // Pass the ejsSimulation dir to the library
    try {
      if ("true".equals(System.getProperty("org.osp.launcher"))) {
        OSPRuntime.setLauncherMode(true);
      }
    }
    catch (Exception _ejsException) { // can't happen in applets, it is ok
    }
    try {
      if (System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary("C:/Users/user/Documents/ejs/EJS_4.3.7_120920/EJS_4.3.7/bin/config/");
        _ejsPathSet=true;
      }
    }
    catch (Exception _ejsException) { // can't happen in applets, it is ok
      _ejsPathSet=false;
    }

    try { // Screen to display the windows on
      // A missing or non-numeric screen property makes parseInt throw; the catch swallows it and
      // the default screen stays.
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    }
    catch (Exception _ejsException) { // can't happen in applets
    }
    // Whether or not osp_ejs was set, the library path ends up set before returning.
    if (_ejsPathSet==false) {
      Simulation.setPathToLibrary("C:/Users/user/Documents/ejs/EJS_4.3.7_120920/EJS_4.3.7/bin/config/");
    }
    return true;
  }


        // Entry point to run the program directly
        public static void main(String[] _ejsArguments) {
          if (!_common_initialization(_ejsArguments)) {
            if (OSPRuntime.isLauncherMode()) return;
            System.exit(-1); // Error on initialization
          }
          new  fit2par (_ejsArguments);
        }

        // Method to be called to get only the view from outside Ejs
        // i.e.: JPanel ep = fit2par.getModelPane(null,null)
        public static javax.swing.JComponent getModelPane (String[] _ejsArguments,javax.swing.JFrame _ejsFrame) {
          if (!_common_initialization(_ejsArguments)) return null;
          // Builds a full model bound to the given frame, then hands back only the component
          // registered as plottingFrame.
          return (javax.swing.JComponent) new  fit2par("plottingFrame",_ejsFrame,null,null,_ejsArguments,true)._getView().getComponent("plottingFrame");
        }

        public  fit2par () {
          // Builds with no window name, frame or applet and with load-first false, which only
          // changes the reset and autoplay order in fit2parSimulation.
          this(null,null,null,null,null,false);
        }
        public  fit2par (String[] _ejsArguments) {
          this(null,null,null,null,_ejsArguments,true);
        }
        public  fit2par (String _ejsWindowName, Frame _ejsFrame, URL _ejsCodeBase, LauncherApplet _ejsApplet, String[] _ejsArguments, boolean _ejsLoadFirst) {
          // Windows stay hidden while the simulation and view are wired up and reset, and are
          // released only at the end of construction.
          ControlWindow.setKeepHidden(true);
          __theArguments = _ejsArguments;
          __theApplet    = _ejsApplet;
          NumberFormat _currentFormat = NumberFormat.getInstance();
          if (_currentFormat instanceof DecimalFormat) {
            DecimalFormat _df = (DecimalFormat) _currentFormat;
            DecimalFormatSymbols _symbols = _df.getDecimalFormatSymbols();
            _symbols.setDecimalSeparator('.');
            _df.setDecimalFormatSymbols(_symbols);
          }
          // The simulation constructor sets _simulation and _view on this model and resets it, so
          // the arrays exist once it returns; the cast below relies on its view being a
          // fit2parView.
          _simulation = new fit2parSimulation(this,_ejsWindowName,_ejsFrame,_ejsCodeBase,_ejsLoadFirst);
          _view = (fit2parView) _simulation.getView();
          _simulation.processArguments(_ejsArguments);
          ControlWindow.setKeepHidden(false);
        }

        public String _getClassEjsModel() {
          return _getEjsModel();
        }

        public Set<String> _getClassEjsResources() {
          return _getEjsResources();
        }

        public String _getClassModelDirectory() {
          return _getModelDirectory();
        }

        public View _getView() {
          return _view;
        }

        public Simulation _getSimulation() {
          return _simulation;
        }

        /**
         * One model step per display refresh, so each redraw shows exactly one new sample and fit.
         */
        public int _getPreferredStepsPerDisplay() {
          return 1;
        }
///////////////////////////////////////////////////////
// INTERNAL STATE DATA
///////////////////////////////////////////////////////

  
        // Declarations of variables rendered into the View

    public double t0 = 1.0 ;
    /**
     * Mean of the exponential tail; with t0 above it forms the true pair that the estimates are
     * compared with.
     */
    public double tau = 1.0 ;
    /**
     * Capacity of t; n must stay at or below it, since generate_events writes t[0..n-1] into an
     * array of nMax entries.
     */
    public int nMax = 1000 ;
    public int n = 500 ;
    public double[] t;
    /**
     * Best estimates from the latest fit; they stay at -1.0 if no candidate passes the positivity
     * test in fit_data.
     */
    public double t0Hat ;
    public double tauHat ;
    /**
     * Number of fits folded into the running sums; zero means the next fit clears the estimate
     * traces first.
     */
    public int nFit = 0 ;
    public int nBins = 20 ;
    /**
     * Left edge of each histogram bin; histY holds densities so the bars compare directly with the
     * pdf curve.
     */
    public double[] histX;
    public double[] histY;
    public boolean showHist = false ;
    public boolean showPdf = true ;
    public boolean showData = true ;
    public boolean showFit = false ;
    /**
     * Running sums of estimates, their squares and cross product, from which means, spreads and
     * correlation are recomputed after each fit.
     */
    public double sumT0Hat = 0.0 ;
    public double sumT0Hat2 = 0.0 ;
    public double sumTauHat = 0.0 ;
    public double sumTauHat2 = 0.0 ;
    public double sumT0TauHat = 0.0 ;
    public double meanT0Hat ;
    public double meanTauHat ;
    public double rmsT0Hat ;
    public double rmsTauHat ;
    public double corT0TauHat ;
    public boolean showPoints = true ;
    public boolean showEllipse = false ;

        static {
          // Runs at class load, so __htmlPagesMap exists before any _addHtmlPageInfo call.
          __translatorUtil = new org.colos.ejs.library.utils.TranslatorUtil();
          __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();
        }

        private boolean _isEnabled_evolution1 = true;

  /**
   * Only the name Evol Page is known; any other name leaves the flag alone and prints a warning.
   */
  public void _setPageEnabled (String _page, boolean _enable) {
    boolean _found = false;
        if ("Evol Page".equals (_page)) {
          _found = true;
          _isEnabled_evolution1 = _enable;
        }

    if (!_found) {
      System.out.println ("_setPageEnabled() warning. Page not found: "+_page);
    }
  }

        // Reset model initial values

        public void _resetModel() {
          _isEnabled_evolution1 = true;
          // Reset the model variables to their initial values
          t0 = 1.0;
          tau = 1.0;
          nMax = 1000;
          n = 500;
          // Arrays are reallocated from the reset values of nMax and nBins, so the fields' new
          // values reach the arrays only through a reset.
          t = new double[nMax];
          nFit = 0;
          nBins = 20;
          histX = new double[nBins];
          histY = new double[nBins];
          showHist = false;
          showPdf = true;
          showData = true;
          showFit = false;
          sumT0Hat = 0.0;
          sumT0Hat2 = 0.0;
          sumTauHat = 0.0;
          sumTauHat2 = 0.0;
          sumT0TauHat = 0.0;
          showPoints = true;
          showEllipse = false;
        }

        public void _initializeSolvers() {
        }

        public void _initializeModel() {
    // Check that the model was not stopped and restarted before finishing
    __shouldBreak = false;

          _initializeSolvers();
        } // end of _initializeModel()

        public void _automaticResetSolvers() {
        }

        public void _resetSolvers() {
        }

        public void _evolution1() {
            runandfit();
        }

        public void _stepModel() {
    // Check that the model was not stopped and restarted before finishing
    __shouldBreak = false;

          // With play on, each step draws a fresh sample and fits it, so the estimate cloud grows
          // by one point per step.
          if (_isEnabled_evolution1) _evolution1();
        if (__shouldBreak) return;
        } // end of _stepModel()

        public void _updateModel() {
    // Check that the model was not stopped and restarted before finishing
    __shouldBreak = false;
        }

        public void _freeMemory() {
          getSimulation().setEnded();
          // After this the arrays are null, so a later fit needs _resetModel to reallocate them.
          t = null;
          histX = null;
          histY = null;
          System.gc();
        }


        /**
         * Fills t[0..n-1] from the mixture: with probability t0/(t0+tau) a uniform time in [0,t0),
         * otherwise t0 plus an exponential with mean tau. The histogram spans [0,t0+5tau) in nBins
         * bins.
         */
        public void generate_events () {
                for (int i=0;i< nBins;i++) {
                        histY[i] = 0.0;
                        // With t0=1, tau=1 and nBins=20 the span is 6 and bin i starts at 0.3*i.
                        histX[i] = (t0+5.0*tau)*i/ nBins;
                }
                for (int i=0;i<n;i++) {
                        // For the tail, 1-Math.random() lies in (0,1], so the log is finite and
                        // the draw is t0 plus a nonnegative amount.
                        if (Math.random()<t0/(t0+tau)) t[i] = t0*Math.random();
                        else t[i] = t0-tau*Math.log(1.0-Math.random());
                        // Example: t=2.5 with span 6 and 20 bins gives (int)8.33, bin 8.
                        int bin = (int)(t[i]/(t0+5.0*tau)* nBins);
                        // Tail times at or past the span pile into the last bin instead of
                        // overflowing the array.
                        if (bin>= nBins-1) bin =  nBins-1;
                        // Adding 1/(n*width) makes the bars a density: with n=500 and width 0.3
                        // each event adds about 0.0067, and bar heights times width sum to 1.
                        histY[bin] += 1.0/n/(t0+5.0*tau)* nBins;
                }
        }

        /**
         * Tries each sample time as a cut and keeps the candidate pair with the largest
         * likelihood. The sur loop, the count loop and the likelihood calls are each quadratic in
         * n, so n=1000 costs about three million comparisons per fit.
         */
        public void fit_data () {
                double sur[] = new double[n];  // Sum of the times not below each time, divided by n
                // Find the average over the n-th order statistic, i.e., mean values consistent with each time
                for (int i=0;i<n;i++) {
                        double sum = 0;
                        for (int j=0;j<n;j++) {
                                if (t[i]<=t[j]) sum += t[j];
                        }
                        sur[i] = sum/n;
                }
                // Sweep over the n-th statistics and find the maximum of the likelihood function.
                double like0 = -9e99;
                tauHat = -1.0;
                t0Hat = -1.0;
                for (int i=0;i<n;i++) {
                        // j counts the times at or above t[i].
                        int j = 0;
                        for (int k=0;k<n;k++) {
                                if (t[i]<=t[k]) j++;
                        }
                        double aHat = sur[i];
                        // The candidate flat length scales aHat by (n-j)/j. Example: n=500, j=250,
                        // aHat=0.8 gives a0Hat=0.8. When t[i] is the smallest time, j=n and a0Hat
                        // is 0, so the candidate is skipped below.
                        double a0Hat = aHat*((double) n/j-1.0);
                        // Both values must be positive for the logs in likelihood; if none
                        // qualifies, the -1.0 estimates stay and still enter the sums below.
                        if (aHat>0.0&&a0Hat>0.0) {
                                double like = likelihood (a0Hat,aHat);
                                if (like>like0) {
                                        like0 = like;
                                        tauHat = aHat;
                                        t0Hat = a0Hat;
                                }
                        }
                }

                // Clear the traces before the first fit
                if (nFit==0) {
                        // Clears the estimate plot at the start of a new series, which begins
                        // whenever _resetModel has set nFit back to 0.
                        _view.resetTraces();
                }

                                nFit++;
                                sumT0Hat += t0Hat;
                                sumT0Hat2 += t0Hat*t0Hat;
                                sumTauHat += tauHat;
                                sumTauHat2 += tauHat*tauHat;
                                sumT0TauHat += t0Hat*tauHat;
                                meanT0Hat = sumT0Hat/nFit;
                                meanTauHat = sumTauHat/nFit;
                                // Population variance as mean of squares minus squared mean; after
                                // a single fit both variances are 0, so the correlation below is
                                // 0/0, NaN, until a second fit.
                                double varT0Hat = sumT0Hat2/nFit-meanT0Hat*meanT0Hat;
                                double varTauHat = sumTauHat2/nFit-meanTauHat*meanTauHat;
                                double covT0TauHat = sumT0TauHat/nFit-meanT0Hat*meanTauHat;
                                rmsT0Hat = Math.sqrt(varT0Hat);
                                rmsTauHat = Math.sqrt(varTauHat);
                                corT0TauHat = covT0TauHat/rmsT0Hat/rmsTauHat;

                }

        /**
         * Log-likelihood of the sample for flat length a0 and tail mean a1: each time adds
         * -log(a0+a1), and each time past a0 also subtracts its distance beyond a0 divided by a1.
         */
        public double likelihood (double a0,double a1) {
                double like = 0.0;
                for (int i=0;i<n;i++) {
                        if (t[i]>a0) like += (t[i]-a0)/a1;
                }
                like = -n*Math.log(a0+a1)-like;
                return like;
        }

        public void runandfit () {
                // Order matters: fit_data reads the t filled here.
                generate_events();
                fit_data();
        }

        public double _method_for_plottingPanel_maximumX () {
                return t0+5.0*tau;
        }

        public double _method_for_plottingPanel_maximumY () {
                // The pdf's flat level is 1/(t0+tau); the factor 1.2 leaves 20% headroom above it.
                return 1.0/(t0+tau)*1.2;
        }

        public double _method_for_histShapeSet_sizeX () {
                // Matches the histogram bin width, so bars drawn at histX touch without gaps.
                return (t0+5.0*tau)/ nBins;
        }

        public double _method_for_pdfDecayCurve_max () {
                return t0+5.0*tau;
        }

        public double _method_for_fitDecayCurve_max () {
                return t0+5.0*tau;
        }

        public void _method_for_runButton_action () {
                runandfit();
        }

        public double _method_for_plottingPanel2_maximumX () {
                // Estimate axes run to twice the true values.
                return 2.0*t0;
        }

        public double _method_for_plottingPanel2_maximumY () {
                return 2.0*tau;
        }

        public double _method_for_ellipseAnalyticCurve_max () {
                // A full turn of the curve parameter, so the ellipse closes.
                return 2.0*Math.PI;
        }

        public void _method_for_playPauseButton_actionOn() {
                _play();
        }

        public void _method_for_playPauseButton_actionOff() {
                _pause();
        }

        public void _method_for_resetButton2_action () {
                _reset();
        }
}
