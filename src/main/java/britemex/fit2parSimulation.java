/*
 * Wires a fit2par model to its view and run loop: the constructor links model, view and simulation
 * in both directions, lets an applet capture the main window, fixes 10 frames per second, resets
 * the model and picks the locale. getWindowsList and getMainWindow name the two windows, and
 * setViewLocale pushes display texts, sizes and formats into view elements before the library's
 * own locale step.
 */
package britemex;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class fit2parSimulation extends Simulation {
	
        public fit2parSimulation (fit2par _ejsModel, String _ejsWindowName, Frame _ejsFrame, URL _ejsCodeBase, boolean _ejsLoadFirst) {
          videoUtil = new VideoUtil();

          // A missing property gives false through equals; the catch treats a refused property
          // read as false too.
          try { setUnderEjs("true".equals(System.getProperty("osp_ejs")));
 }
          catch (Exception _ejsException) { // can't happen in applets
            setUnderEjs(false);
          }
          setCodebase(_ejsCodeBase);	

          setModel(_ejsModel);
          // Back-references go in before the view is built, and the next lines fill the model's
          // _view, so the model holds both once this returns.
          _ejsModel._simulation = this;
          fit2parView view = new fit2parView(this,_ejsWindowName,_ejsFrame);
          setView(_ejsModel._view = view);
          // Must follow setView, since the window to capture is found in the view by the name
          // plottingFrame.
          if (_ejsModel._isApplet()) _ejsModel._getApplet().captureWindow(_ejsModel,"plottingFrame");
          setFPS(10);
          setStepsPerDisplay( _ejsModel._getPreferredStepsPerDisplay() );
          // Both branches reset and turn autoplay off; only the order differs, chosen by the
          // load-first flag.
          if (_ejsLoadFirst) { 
            setAutoplay(false);
            reset();
          } else {
            reset();
            setAutoplay(false);
          }
          recreateDescriptionPanel();
          // An applet's locale parameter takes precedence; otherwise the current locale item is
          // applied again.
          if (_ejsModel._getApplet()!=null && _ejsModel._getApplet().getParameter("locale")!=null)
            setLocaleItem(LocaleItem.getLocaleItem(_ejsModel._getApplet().getParameter("locale")),false);
          else
            setLocaleItem(getLocaleItem(),false);
        }

        /**
         * Names must match view element names; both windows are listed, plottingFrame first.
         */
        public List<String> getWindowsList() { // overriden
          List <String> list = new ArrayList<String>();
            list.add("plottingFrame");
            list.add("plottingFrame2");
          return list;
        } 

        public String getMainWindow() { return "plottingFrame"; } 

        /**
        * Set the view locale
        */
        protected void setViewLocale() {
          // Size is given as width,height.
          getView().getElement("plottingFrame").setProperty("title","Fitting 2 parameters       author@mail.example").setProperty("size","499,414");
          getView().getElement("plottingPanel").setProperty("title","times").setProperty("titleX","t").setProperty("titleY"," ");
          // Lookups without setProperty only fetch the element and change nothing.
          getView().getElement("histShapeSet");
          getView().getElement("pdfDecayCurve");
          getView().getElement("pdfFlatCurve");
          getView().getElement("segmentSet");
          getView().getElement("fitFlatCurve");
          getView().getElement("fitDecayCurve");
          getView().getElement("buttonsPanel");
          getView().getElement("t0Label").setProperty("text","t0 =");
          getView().getElement("t0Field");
          getView().getElement("tauLabel").setProperty("text","  $\\tau$=");
          getView().getElement("tauField");
          getView().getElement("nLabel").setProperty("text","n =");
          // Format 0 shows the count with no decimals.
          getView().getElement("nField").setProperty("format","0").setProperty("size","40,30");
          getView().getElement("gapLabel").setProperty("text","   ");
          getView().getElement("runButton").setProperty("image","/org/opensourcephysics/resources/controls/images/play.gif");
          getView().getElement("t0HatFieldLabel").setProperty("text","   t0-hat =");
          getView().getElement("t0HatField");
          getView().getElement("tauHatFieldLabel").setProperty("text","  $\\tau$-hat =");
          getView().getElement("tauHatField");
          getView().getElement("ChoicePanel");
          getView().getElement("displayLabel").setProperty("text","Display: ");
          getView().getElement("PDFcheckBox").setProperty("text","PDF");
          getView().getElement("dataCheckBox").setProperty("text","Data");
          getView().getElement("histCheckBox").setProperty("text","Histogram");
          getView().getElement("fitCheckBox").setProperty("text","Fit");
          getView().getElement("plottingFrame2").setProperty("title","Frame").setProperty("size","523,413");
          getView().getElement("plottingPanel2").setProperty("title","Estimates").setProperty("titleX","t0-hat").setProperty("titleY","$\\tau$-hat");
          getView().getElement("trace");
          getView().getElement("ellipseAnalyticCurve");
          getView().getElement("buttonsPanel2");
          getView().getElement("nFitLabel").setProperty("text","nFit =");
          getView().getElement("nFitField").setProperty("format","0").setProperty("size","40,30");
          getView().getElement("playPauseButton").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
          getView().getElement("resetButton2").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
          getView().getElement("fitPanel");
          getView().getElement("t0FitPanel");
          getView().getElement("meanT0HatLabel").setProperty("text","  mean t0-hat = ");
          getView().getElement("meanT0HatField");
          getView().getElement("rmsT0HatLabel").setProperty("text","  $\\sigma$ t0-hat = ");
          getView().getElement("rmsT0HatField");
          getView().getElement("tauFitPanel");
          getView().getElement("meanTauHatLabel").setProperty("text","  mean $\\tau$-hat = ");
          getView().getElement("meanTauHatField");
          getView().getElement("rmsTauHatLabel").setProperty("text","  $\\sigma$ $\\tau$-hat = ");
          getView().getElement("rmsTauHatField");
          getView().getElement("rhoLabel").setProperty("text","   rho =");
          // The correlation shows two decimals.
          getView().getElement("rhoField").setProperty("format","0.00").setProperty("size","40,30");
          getView().getElement("ChoicePanel2");
          getView().getElement("displayLabel2").setProperty("text","Display: ");
          getView().getElement("fitsCheckBox").setProperty("text","Fit points");
          getView().getElement("ellipseCheckBox").setProperty("text","Ellipse");
          // The library's own locale step runs last, after the texts above are in place.
          super.setViewLocale();
        }

}
