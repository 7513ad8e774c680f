/*
 * Builds and drives a two-window Swing view: one window plots a set of times t with their
 * histogram, a true flat-then-exponential density and a fitted one, and the other collects fitted
 * (t0Hat, tauHat) points and draws an ellipse from their means, spreads and correlation. The
 * constructor links view and model both ways, resets the model, builds every element on the event
 * dispatch thread and then registers one listener per model variable. Values go from model to view
 * in propagateValues and from view to model in read(String). A per-variable flag shared by these
 * two methods and blockVariable keeps a blocked variable from being overwritten by the model until
 * read copies it back. reset reapplies the constant element properties and clears every block.
 */
package britemex;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlAnalyticCurve2D;
import org.colos.ejs.library.control.drawing2d.ControlSegmentSet2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;

/**
 * <b>relative to fit2par</b><br>
 * <b>name: fit2parView<br>
 * </b>
 */
@SuppressWarnings("serial")
class fit2parView extends EjsControl implements View {
	 
   /**
    * _simulation is kept so propagateValues can report its playing and paused state each time;
    * _model is the object whose public fields read and propagateValues access directly by name.
    */
   private fit2parSimulation _simulation=null;
   private fit2par _model=null;
   /**
    * Each public field holds the Swing or drawing object returned by its element in createControl.
    * They stay null until createControl has run, and the constructor does not go past that call
    * until it has finished, either by calling it directly or through invokeAndWait.
    */
   public java.awt.Component plottingFrame;
   public org.opensourcephysics.drawing2d.PlottingPanel2D plottingPanel;
   public org.opensourcephysics.drawing2d.Set histShapeSet;
   public org.opensourcephysics.drawing2d.ElementPolygon pdfDecayCurve;
   public org.opensourcephysics.drawing2d.ElementPolygon pdfFlatCurve;
   public org.opensourcephysics.drawing2d.Set segmentSet;
   public org.opensourcephysics.drawing2d.ElementPolygon fitFlatCurve;
   public org.opensourcephysics.drawing2d.ElementPolygon fitDecayCurve;
   public javax.swing.JPanel buttonsPanel;
   public javax.swing.JLabel t0Label;
   public javax.swing.JTextField t0Field;
   public javax.swing.JLabel tauLabel;
   public javax.swing.JTextField tauField;
   public javax.swing.JLabel nLabel;
   public javax.swing.JTextField nField;
   public javax.swing.JLabel gapLabel;
   public javax.swing.JButton runButton;
   public javax.swing.JLabel t0HatFieldLabel;
   public javax.swing.JTextField t0HatField;
   public javax.swing.JLabel tauHatFieldLabel;
   public javax.swing.JTextField tauHatField;
   public javax.swing.JPanel ChoicePanel;
   public javax.swing.JLabel displayLabel;
   public javax.swing.JCheckBox PDFcheckBox;
   public javax.swing.JCheckBox dataCheckBox;
   public javax.swing.JCheckBox histCheckBox;
   public javax.swing.JCheckBox fitCheckBox;
   public java.awt.Component plottingFrame2;
   public org.opensourcephysics.drawing2d.PlottingPanel2D plottingPanel2;
   public org.opensourcephysics.displayejs.InteractiveTrace trace;
   public org.opensourcephysics.drawing2d.ElementPolygon ellipseAnalyticCurve;
   public javax.swing.JPanel buttonsPanel2;
   public javax.swing.JLabel nFitLabel;
   public javax.swing.JTextField nFitField;
   public javax.swing.JButton playPauseButton;
   public javax.swing.JButton resetButton2;
   public javax.swing.JPanel fitPanel;
   public javax.swing.JPanel t0FitPanel;
   public javax.swing.JLabel meanT0HatLabel;
   public javax.swing.JTextField meanT0HatField;
   public javax.swing.JLabel rmsT0HatLabel;
   public javax.swing.JTextField rmsT0HatField;
   public javax.swing.JPanel tauFitPanel;
   public javax.swing.JLabel meanTauHatLabel;
   public javax.swing.JTextField meanTauHatField;
   public javax.swing.JLabel rmsTauHatLabel;
   public javax.swing.JTextField rmsTauHatField;
   public javax.swing.JLabel rhoLabel;
   public javax.swing.JTextField rhoField;
   public javax.swing.JPanel ChoicePanel2;
   public javax.swing.JLabel displayLabel2;
   public javax.swing.JCheckBox fitsCheckBox;
   public javax.swing.JCheckBox ellipseCheckBox;

	/**
	 * One flag per model variable, all starting true. propagateValues copies a variable from the
	 * model only while its flag is true. blockVariable sets the flag to false, read(String) sets
	 * it back to true after copying the view's value into the model, and reset sets them all to
	 * true.
	 */
	private boolean __t0_canBeChanged__ = true;
	private boolean __tau_canBeChanged__ = true;
	private boolean __nMax_canBeChanged__ = true;
	private boolean __n_canBeChanged__ = true;
	private boolean __t_canBeChanged__ = true;
	private boolean __t0Hat_canBeChanged__ = true;
	private boolean __tauHat_canBeChanged__ = true;
	private boolean __nFit_canBeChanged__ = true;
	private boolean __nBins_canBeChanged__ = true;
	private boolean __histX_canBeChanged__ = true;
	private boolean __histY_canBeChanged__ = true;
	private boolean __showHist_canBeChanged__ = true;
	private boolean __showPdf_canBeChanged__ = true;
	private boolean __showData_canBeChanged__ = true;
	private boolean __showFit_canBeChanged__ = true;
	private boolean __sumT0Hat_canBeChanged__ = true;
	private boolean __sumT0Hat2_canBeChanged__ = true;
	private boolean __sumTauHat_canBeChanged__ = true;
	private boolean __sumTauHat2_canBeChanged__ = true;
	private boolean __sumT0TauHat_canBeChanged__ = true;
	private boolean __meanT0Hat_canBeChanged__ = true;
	private boolean __meanTauHat_canBeChanged__ = true;
	private boolean __rmsT0Hat_canBeChanged__ = true;
	private boolean __rmsTauHat_canBeChanged__ = true;
	private boolean __corT0TauHat_canBeChanged__ = true;
	private boolean __showPoints_canBeChanged__ = true;
	private boolean __showEllipse_canBeChanged__ = true;

	/**
	 * Constructor
	 * @param _simulation
	 * @param _name
	 * @param _frame
	 */
	public fit2parView(fit2parSimulation _simulation, String _name, Frame _frame) {
		// The order below matters: the model must know this view and be reset before the first
		// update, and the elements must exist before the second update and before any listener is
		// added.
		super(_simulation, _name, _frame);
		this._simulation = _simulation;
		_model = (fit2par)_simulation.getModel();
		_model._view = this;
		// These two targets give property strings such as "_model._method_for_runButton_action()"
		// and the %...% expressions in createControl an object to resolve against.
		addTarget("_simulation", _simulation);
		addTarget("_model", _model);
		// The model is reset after _view points here, so the first values pushed to the elements
		// come from a freshly reset model.
		_model._resetModel();

  	initialize();
		// Simulation updating stays switched off from here until all elements have been created,
		// and is switched on again only after the second update.
		setUpdateSimulation(false);

		
		// System.getProperty returns null when the property is unset; the URL constructor then
		// throws, and the empty catch swallows that and any other exception, so the user codebase
		// is simply left unset.
		try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } catch(Exception exc) { }

		update();
		
  	// Swing components are created on the event dispatch thread. invokeAndWait blocks the
  	// constructor until createControl finishes, so the public fields are filled before the code
  	// below uses them. If creation throws, the stack trace is printed and construction still
  	// continues.
  	if (SwingUtilities.isEventDispatchThread()) createControl();
  	else {
            try { 
            	SwingUtilities.invokeAndWait( new Runnable() {
                public void run() {
                	createControl();
                }
              });  
          } catch (InvocationTargetException exc) { exc.printStackTrace(); }
          catch (InterruptedException ex) { ex.printStackTrace(); }
  	}

    addElementsMenuEntries();

	// A second update after the elements exist pushes the reset model's values into the newly
	// created controls.
	update();
	
	setUpdateSimulation(true);
	
	// Creation of listeners
	addListener("t0",  "apply(\"t0\")");
	// As with t0 above, each addListener pairs one model variable with a script that applies that
	// same name. The 27 names used here must match, string for string, those tested in read and
	// blockVariable and set in propagateValues.
	addListener("tau",  "apply(\"tau\")");
	addListener("nMax",  "apply(\"nMax\")");
	addListener("n",  "apply(\"n\")");
	addListener("t",  "apply(\"t\")");
	addListener("t0Hat",  "apply(\"t0Hat\")");
	addListener("tauHat",  "apply(\"tauHat\")");
	addListener("nFit",  "apply(\"nFit\")");
	addListener("nBins",  "apply(\"nBins\")");
	addListener("histX",  "apply(\"histX\")");
	addListener("histY",  "apply(\"histY\")");
	addListener("showHist",  "apply(\"showHist\")");
	addListener("showPdf",  "apply(\"showPdf\")");
	addListener("showData",  "apply(\"showData\")");
	addListener("showFit",  "apply(\"showFit\")");
	addListener("sumT0Hat",  "apply(\"sumT0Hat\")");
	addListener("sumT0Hat2",  "apply(\"sumT0Hat2\")");
	addListener("sumTauHat",  "apply(\"sumTauHat\")");
	addListener("sumTauHat2",  "apply(\"sumTauHat2\")");
	addListener("sumT0TauHat",  "apply(\"sumT0TauHat\")");
	addListener("meanT0Hat",  "apply(\"meanT0Hat\")");
	addListener("meanTauHat",  "apply(\"meanTauHat\")");
	addListener("rmsT0Hat",  "apply(\"rmsT0Hat\")");
	addListener("rmsTauHat",  "apply(\"rmsTauHat\")");
	addListener("corT0TauHat",  "apply(\"corT0TauHat\")");
	addListener("showPoints",  "apply(\"showPoints\")");
	addListener("showEllipse",  "apply(\"showEllipse\")");
	}

	/**
	 * Reads data from the view into the simulation
	 */
	public void read() {

	}

	/**
	 * Reads data from the view for the given variable to the simulation model
	 */
	public void read(java.lang.String _var) {
		// Each if compares _var against one fixed name, so an unknown name changes nothing.
		// Scalars are read from the control with the getter for their type and stored straight
		// into the model field, and then that variable's flag is set back to true so later
		// propagateValues calls push the model's value again.
		if("t0".equals(_var)) {
			_model.t0 = getDouble("t0");
			__t0_canBeChanged__ = true;
		}
		if("tau".equals(_var)) {
			_model.tau = getDouble("tau");
			__tau_canBeChanged__ = true;
		}
		if("nMax".equals(_var)) {
			_model.nMax = getInt("nMax");
			__nMax_canBeChanged__ = true;
		}
		if("n".equals(_var)) {
			_model.n = getInt("n");
			__n_canBeChanged__ = true;
		}
		if("t".equals(_var)) {
			{ // avoid new array if it can be reused
				// Arrays are copied element by element into the model's existing array rather than
				// replaced, so any element holding that array keeps seeing it. Only the shorter
				// length is copied: a view array of 5 values and a model t of length 3 copy 3
				// values, while a view array of 2 values leaves t[2] unchanged.
				double[] _v = (double[])(getValue("t").getObject());
				int _length = _v.length;
				if(_length>_model.t.length) _length = _model.t.length;
				for(int i = 0; i<_length; i++) {
					_model.t[i] = _v[i];
				}
			}
			__t_canBeChanged__ = true;
		}
		if("t0Hat".equals(_var)) {
			_model.t0Hat = getDouble("t0Hat");
			__t0Hat_canBeChanged__ = true;
		}
		if("tauHat".equals(_var)) {
			_model.tauHat = getDouble("tauHat");
			__tauHat_canBeChanged__ = true;
		}
		if("nFit".equals(_var)) {
			_model.nFit = getInt("nFit");
			__nFit_canBeChanged__ = true;
		}
		if("nBins".equals(_var)) {
			_model.nBins = getInt("nBins");
			__nBins_canBeChanged__ = true;
		}
		if("histX".equals(_var)) {
			{ // avoid new array if it can be reused
				// Same bounded in-place copy as for t. histX must keep the same length the model
				// allocated, because histShapeSet reads its x positions from it.
				double[] _v = (double[])(getValue("histX").getObject());
				int _length = _v.length;
				if(_length>_model.histX.length) _length = _model.histX.length;
				for(int i = 0; i<_length; i++) {
					_model.histX[i] = _v[i];
				}
			}
			__histX_canBeChanged__ = true;
		}
		if("histY".equals(_var)) {
			{ // avoid new array if it can be reused
				double[] _v = (double[])(getValue("histY").getObject());
				int _length = _v.length;
				if(_length>_model.histY.length) _length = _model.histY.length;
				for(int i = 0; i<_length; i++) {
					_model.histY[i] = _v[i];
				}
			}
			__histY_canBeChanged__ = true;
		}
		if("showHist".equals(_var)) {
			_model.showHist = getBoolean("showHist");
			__showHist_canBeChanged__ = true;
		}
		if("showPdf".equals(_var)) {
			_model.showPdf = getBoolean("showPdf");
			__showPdf_canBeChanged__ = true;
		}
		if("showData".equals(_var)) {
			_model.showData = getBoolean("showData");
			__showData_canBeChanged__ = true;
		}
		if("showFit".equals(_var)) {
			_model.showFit = getBoolean("showFit");
			__showFit_canBeChanged__ = true;
		}
		if("sumT0Hat".equals(_var)) {
			_model.sumT0Hat = getDouble("sumT0Hat");
			__sumT0Hat_canBeChanged__ = true;
		}
		if("sumT0Hat2".equals(_var)) {
			_model.sumT0Hat2 = getDouble("sumT0Hat2");
			__sumT0Hat2_canBeChanged__ = true;
		}
		if("sumTauHat".equals(_var)) {
			_model.sumTauHat = getDouble("sumTauHat");
			__sumTauHat_canBeChanged__ = true;
		}
		if("sumTauHat2".equals(_var)) {
			_model.sumTauHat2 = getDouble("sumTauHat2");
			__sumTauHat2_canBeChanged__ = true;
		}
		if("sumT0TauHat".equals(_var)) {
			_model.sumT0TauHat = getDouble("sumT0TauHat");
			__sumT0TauHat_canBeChanged__ = true;
		}
		if("meanT0Hat".equals(_var)) {
			_model.meanT0Hat = getDouble("meanT0Hat");
			__meanT0Hat_canBeChanged__ = true;
		}
		if("meanTauHat".equals(_var)) {
			_model.meanTauHat = getDouble("meanTauHat");
			__meanTauHat_canBeChanged__ = true;
		}
		if("rmsT0Hat".equals(_var)) {
			_model.rmsT0Hat = getDouble("rmsT0Hat");
			__rmsT0Hat_canBeChanged__ = true;
		}
		if("rmsTauHat".equals(_var)) {
			_model.rmsTauHat = getDouble("rmsTauHat");
			__rmsTauHat_canBeChanged__ = true;
		}
		if("corT0TauHat".equals(_var)) {
			_model.corT0TauHat = getDouble("corT0TauHat");
			__corT0TauHat_canBeChanged__ = true;
		}
		if("showPoints".equals(_var)) {
			_model.showPoints = getBoolean("showPoints");
			__showPoints_canBeChanged__ = true;
		}
		if("showEllipse".equals(_var)) {
			_model.showEllipse = getBoolean("showEllipse");
			__showEllipse_canBeChanged__ = true;
		}
	}

	/**
	 * Send data from the simulation to the view
	 */
	public void propagateValues() {
		// _isPlaying and _isPaused are pushed on every call with no flag; playPauseButton is bound
		// to _isPaused, so its state follows the simulation.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		// Every remaining variable is pushed only while its flag is true, so a variable blocked by
		// blockVariable keeps its value in the view until read(String) copies it back.
		if(__t0_canBeChanged__) setValue("t0", _model.t0);
		if(__tau_canBeChanged__) setValue("tau", _model.tau);
		if(__nMax_canBeChanged__) setValue("nMax", _model.nMax);
		if(__n_canBeChanged__) setValue("n", _model.n);
		// The model's array object itself is handed over. Elements bound to t, histX and histY
		// therefore read the current model contents.
		if(__t_canBeChanged__) setValue("t", _model.t);
		if(__t0Hat_canBeChanged__) setValue("t0Hat", _model.t0Hat);
		if(__tauHat_canBeChanged__) setValue("tauHat", _model.tauHat);
		if(__nFit_canBeChanged__) setValue("nFit", _model.nFit);
		if(__nBins_canBeChanged__) setValue("nBins", _model.nBins);
		if(__histX_canBeChanged__) setValue("histX", _model.histX);
		if(__histY_canBeChanged__) setValue("histY", _model.histY);
		if(__showHist_canBeChanged__) setValue("showHist", _model.showHist);
		if(__showPdf_canBeChanged__) setValue("showPdf", _model.showPdf);
		if(__showData_canBeChanged__) setValue("showData", _model.showData);
		if(__showFit_canBeChanged__) setValue("showFit", _model.showFit);
		if(__sumT0Hat_canBeChanged__) setValue("sumT0Hat", _model.sumT0Hat);
		if(__sumT0Hat2_canBeChanged__) setValue("sumT0Hat2", _model.sumT0Hat2);
		if(__sumTauHat_canBeChanged__) setValue("sumTauHat", _model.sumTauHat);
		if(__sumTauHat2_canBeChanged__) setValue("sumTauHat2", _model.sumTauHat2);
		if(__sumT0TauHat_canBeChanged__) setValue("sumT0TauHat", _model.sumT0TauHat);
		if(__meanT0Hat_canBeChanged__) setValue("meanT0Hat", _model.meanT0Hat);
		if(__meanTauHat_canBeChanged__) setValue("meanTauHat", _model.meanTauHat);
		if(__rmsT0Hat_canBeChanged__) setValue("rmsT0Hat", _model.rmsT0Hat);
		if(__rmsTauHat_canBeChanged__) setValue("rmsTauHat", _model.rmsTauHat);
		if(__corT0TauHat_canBeChanged__) setValue("corT0TauHat", _model.corT0TauHat);
		if(__showPoints_canBeChanged__) setValue("showPoints", _model.showPoints);
		if(__showEllipse_canBeChanged__) setValue("showEllipse", _model.showEllipse);
	}

	/**
	 * Blocks variable from automatic updating after certain EjsControl actions
	 */
	public void blockVariable(java.lang.String _var) {
		// Only sets a flag to false and writes nothing into the model. A name that matches none of
		// the tests is ignored. The block lasts until read(String) for the same name, or reset,
		// sets the flag to true again.
		if("t0".equals(_var)) {
			__t0_canBeChanged__ = false;
		}
		if("tau".equals(_var)) {
			__tau_canBeChanged__ = false;
		}
		if("nMax".equals(_var)) {
			__nMax_canBeChanged__ = false;
		}
		if("n".equals(_var)) {
			__n_canBeChanged__ = false;
		}
		if("t".equals(_var)) {
			__t_canBeChanged__ = false;
		}
		if("t0Hat".equals(_var)) {
			__t0Hat_canBeChanged__ = false;
		}
		if("tauHat".equals(_var)) {
			__tauHat_canBeChanged__ = false;
		}
		if("nFit".equals(_var)) {
			__nFit_canBeChanged__ = false;
		}
		if("nBins".equals(_var)) {
			__nBins_canBeChanged__ = false;
		}
		if("histX".equals(_var)) {
			__histX_canBeChanged__ = false;
		}
		if("histY".equals(_var)) {
			__histY_canBeChanged__ = false;
		}
		if("showHist".equals(_var)) {
			__showHist_canBeChanged__ = false;
		}
		if("showPdf".equals(_var)) {
			__showPdf_canBeChanged__ = false;
		}
		if("showData".equals(_var)) {
			__showData_canBeChanged__ = false;
		}
		if("showFit".equals(_var)) {
			__showFit_canBeChanged__ = false;
		}
		if("sumT0Hat".equals(_var)) {
			__sumT0Hat_canBeChanged__ = false;
		}
		if("sumT0Hat2".equals(_var)) {
			__sumT0Hat2_canBeChanged__ = false;
		}
		if("sumTauHat".equals(_var)) {
			__sumTauHat_canBeChanged__ = false;
		}
		if("sumTauHat2".equals(_var)) {
			__sumTauHat2_canBeChanged__ = false;
		}
		if("sumT0TauHat".equals(_var)) {
			__sumT0TauHat_canBeChanged__ = false;
		}
		if("meanT0Hat".equals(_var)) {
			__meanT0Hat_canBeChanged__ = false;
		}
		if("meanTauHat".equals(_var)) {
			__meanTauHat_canBeChanged__ = false;
		}
		if("rmsT0Hat".equals(_var)) {
			__rmsT0Hat_canBeChanged__ = false;
		}
		if("rmsTauHat".equals(_var)) {
			__rmsTauHat_canBeChanged__ = false;
		}
		if("corT0TauHat".equals(_var)) {
			__corT0TauHat_canBeChanged__ = false;
		}
		if("showPoints".equals(_var)) {
			__showPoints_canBeChanged__ = false;
		}
		if("showEllipse".equals(_var)) {
			__showEllipse_canBeChanged__ = false;
		}
	}

   private void createControl() {
		// This frame is hidden and is not named as the parent of any element below. Each
		// addElement registers an element under the given name, which later parent properties and
		// getElement in reset look up. Property values are literals, model variable names that
		// bind the property, or %...% expressions that call model methods.
		addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
		// Of all the frames created here, only this main window sets exit to true. Its border
		// layout places the plot in the center, buttonsPanel in the south and ChoicePanel in the
		// north.
		plottingFrame = (java.awt.Component) addElement(new ControlFrame(),"plottingFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("waitForReset","true").setProperty("title","Fitting 2 parameters       author@mail.example").setProperty("layout","border").setProperty("visible","true").setProperty("size","499,414").getObject();
		// Autoscaling is off, both minima are fixed at 0, and both maxima are recomputed from
		// model methods. Points outside that box, such as times past the returned maximumX, fall
		// off the plot.
		plottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","plottingFrame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","0.").setProperty("maximumX","%_model._method_for_plottingPanel_maximumX()%").setProperty("minimumY","0.").setProperty("maximumY","%_model._method_for_plottingPanel_maximumY()%").setProperty("title","times").setProperty("titleX","t").setProperty("titleY"," ").getObject();
		// Draws nBins rectangles, one per bin. Each has its south-west corner at (histX[i], 0), a
		// height of histY[i] and a width from the model's sizeX method, so the bars rise from the
		// axis. histX and histY need at least nBins entries each.
		histShapeSet = (org.opensourcephysics.drawing2d.Set) addElement(new ControlShapeSet2D(),"histShapeSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("numberOfElements","nBins").setProperty("x","histX").setProperty("y","0.").setProperty("sizeX","%_model._method_for_histShapeSet_sizeX()%").setProperty("sizeY","histY").setProperty("visible","showHist").setProperty("style","RECTANGLE").setProperty("elementposition","SOUTH_WEST").getObject();
		// Exponential part of the true density, drawn from t0 onward. Together with the flat part
		// in pdfFlatCurve both pieces meet at height 1/(t0+tau) and the total area is t0/(t0+tau)
		// + tau/(t0+tau) = 1. For example, t0 = 1 and tau = 2 give a flat height of 1/3 on [0, 1]
		// and an exponential of area 2/3 after it.
		pdfDecayCurve = (org.opensourcephysics.drawing2d.ElementPolygon) addElement(new ControlAnalyticCurve2D(),"pdfDecayCurve").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("points","100").setProperty("min","t0").setProperty("max","%_model._method_for_pdfDecayCurve_max()%").setProperty("variable","t").setProperty("functionx","t").setProperty("functiony","exp(-(t-t0)/tau)/(t0+tau)").setProperty("javaSyntax","false").setProperty("visible","showPdf").getObject();
		// Two points are enough for this horizontal line from 0 to t0. Its height 1/(t0+tau)
		// equals the value of pdfDecayCurve at t = t0, so the two pieces join without a step.
		pdfFlatCurve = (org.opensourcephysics.drawing2d.ElementPolygon) addElement(new ControlAnalyticCurve2D(),"pdfFlatCurve").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("points","2").setProperty("min","0.").setProperty("max","t0").setProperty("variable","t").setProperty("functionx","t").setProperty("functiony","1./(t0+tau)").setProperty("javaSyntax","false").setProperty("visible","showPdf").getObject();
		// Draws n vertical ticks, one at each time t[i], from y = 0 up to 0.1, with zero width.
		// Only the first n entries of t are shown, so t must hold at least n values.
		segmentSet = (org.opensourcephysics.drawing2d.Set) addElement(new ControlSegmentSet2D(),"segmentSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("numberOfElements","n").setProperty("x","t").setProperty("y","0.").setProperty("sizeX","0.").setProperty("sizeY","0.1").setProperty("visible","showData").getObject();
		// Flat part of the fitted density, built like pdfFlatCurve but from t0Hat and tauHat and
		// drawn in red so the fit can be told apart from the truth.
		fitFlatCurve = (org.opensourcephysics.drawing2d.ElementPolygon) addElement(new ControlAnalyticCurve2D(),"fitFlatCurve").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("points","2").setProperty("min","0.").setProperty("max","t0Hat").setProperty("variable","t").setProperty("functionx","t").setProperty("functiony","1./(t0Hat+tauHat)").setProperty("javaSyntax","false").setProperty("visible","showFit").setProperty("lineColor","RED").setProperty("lineWidth","2").getObject();
		// Exponential part of the fitted density; it starts at t0Hat, where it joins
		// fitFlatCurve.
		fitDecayCurve = (org.opensourcephysics.drawing2d.ElementPolygon) addElement(new ControlAnalyticCurve2D(),"fitDecayCurve").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("points","100").setProperty("min","t0Hat").setProperty("max","%_model._method_for_fitDecayCurve_max()%").setProperty("variable","t").setProperty("functionx","t").setProperty("functiony","exp(-(t-t0Hat)/tauHat)/(t0Hat+tauHat)").setProperty("javaSyntax","false").setProperty("visible","showFit").setProperty("lineColor","RED").setProperty("lineWidth","2").getObject();
		buttonsPanel = (javax.swing.JPanel) addElement(new ControlPanel(),"buttonsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","plottingFrame").setProperty("layout","FLOW:center,0,0").setProperty("borderType","LOWERED_ETCHED").getObject();
		t0Label = (javax.swing.JLabel) addElement(new ControlLabel(),"t0Label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("text","t0 =").getObject();
		// The t0, tau and n fields are bound to model variables and can be edited, while the hat
		// fields further along are set to not editable and only display results.
		t0Field = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"t0Field").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("variable","t0").getObject();
		tauLabel = (javax.swing.JLabel) addElement(new ControlLabel(),"tauLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("text","  $\\tau$=").getObject();
		tauField = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"tauField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("variable","tau").getObject();
		nLabel = (javax.swing.JLabel) addElement(new ControlLabel(),"nLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("text","n =").getObject();
		nField = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"nField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("variable","n").setProperty("format","0").setProperty("size","40,30").getObject();
		gapLabel = (javax.swing.JLabel) addElement(new ControlLabel(),"gapLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("text","   ").getObject();
		// The button's action calls a model method by name through the "_model" target registered
		// in the constructor.
		runButton = (javax.swing.JButton) addElement(new ControlButton(),"runButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("action","_model._method_for_runButton_action()").getObject();
		t0HatFieldLabel = (javax.swing.JLabel) addElement(new ControlLabel(),"t0HatFieldLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("text","   t0-hat =").getObject();
		t0HatField = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"t0HatField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("variable","t0Hat").setProperty("editable","false").getObject();
		tauHatFieldLabel = (javax.swing.JLabel) addElement(new ControlLabel(),"tauHatFieldLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("text","  $\\tau$-hat =").getObject();
		tauHatField = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"tauHatField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("variable","tauHat").setProperty("editable","false").getObject();
		// This panel goes into the north of plottingFrame. Its four check boxes are bound to
		// showPdf, showData, showHist and showFit, the same variables that the plotted elements
		// use for their visible property, so ticking a box shows or hides those elements.
		ChoicePanel = (javax.swing.JPanel) addElement(new ControlPanel(),"ChoicePanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","plottingFrame").setProperty("layout","FLOW:left,0,0").getObject();
		displayLabel = (javax.swing.JLabel) addElement(new ControlLabel(),"displayLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ChoicePanel").setProperty("text","Display: ").getObject();
		PDFcheckBox = (javax.swing.JCheckBox) addElement(new ControlCheckBox(),"PDFcheckBox").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ChoicePanel").setProperty("variable","showPdf").setProperty("text","PDF").getObject();
		dataCheckBox = (javax.swing.JCheckBox) addElement(new ControlCheckBox(),"dataCheckBox").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ChoicePanel").setProperty("variable","showData").setProperty("text","Data").getObject();
		histCheckBox = (javax.swing.JCheckBox) addElement(new ControlCheckBox(),"histCheckBox").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","ChoicePanel").setProperty("variable","showHist").setProperty("text","Histogram").getObject();
		fitCheckBox = (javax.swing.JCheckBox) addElement(new ControlCheckBox(),"fitCheckBox").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ChoicePanel").setProperty("variable","showFit").setProperty("text","Fit").getObject();
		// The second window is placed at x 517 and made 523 by 413 pixels, so it opens beside the
		// 499 by 414 pixel main window and does not cover it.
		plottingFrame2 = (java.awt.Component) addElement(new ControlFrame(),"plottingFrame2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true").setProperty("location","517,1").setProperty("size","523,413").getObject();
		// Like plottingPanel, both axes start at 0 with autoscaling off, so points with a negative
		// t0Hat or tauHat are not drawn.
		plottingPanel2 = (org.opensourcephysics.drawing2d.PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","plottingFrame2").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","0.").setProperty("maximumX","%_model._method_for_plottingPanel2_maximumX()%").setProperty("minimumY","0.").setProperty("maximumY","%_model._method_for_plottingPanel2_maximumY()%").setProperty("title","Estimates").setProperty("titleX","t0-hat").setProperty("titleY","$\\tau$-hat").getObject();
		// Adds the current (t0Hat, tauHat) as an unconnected marker each time the trace updates;
		// norepeat skips a point equal to the last one, so an unchanged fit leaves one dot instead
		// of piling up copies.
		trace = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new ControlTrace(),"trace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel2").setProperty("x","t0Hat").setProperty("y","tauHat").setProperty("visible","showPoints").setProperty("norepeat","true").setProperty("connected","false").setProperty("style","ELLIPSE").setProperty("markersize","4").getObject();
		// Parametric ellipse x = mx + sx*r*cos t, y = my + sy*r*sin(t + asin(rho)) with r =
		// sqrt(-2 ln 0.1), about 2.146. With u = r cos t and v = r sin(t+φ), sin φ = rho, the
		// value (u² - 2ρuv + v²)/(1-ρ²) works out to r², so the curve is the bivariate normal
		// contour at 0.1 of the peak density. The loop closes only if the model's max covers 2π. A
		// corT0TauHat outside [-1, 1] makes asin undefined.
		ellipseAnalyticCurve = (org.opensourcephysics.drawing2d.ElementPolygon) addElement(new ControlAnalyticCurve2D(),"ellipseAnalyticCurve").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel2").setProperty("points","200").setProperty("min","0.").setProperty("max","%_model._method_for_ellipseAnalyticCurve_max()%").setProperty("variable","t").setProperty("functionx","meanT0Hat+rmsT0Hat*sqrt(-2.*ln(0.1))*cos(t)").setProperty("functiony","meanTauHat+rmsTauHat*sqrt(-2.*ln(0.1))*sin(t+asin(corT0TauHat))").setProperty("javaSyntax","false").setProperty("visible","showEllipse").setProperty("lineColor","RED").setProperty("lineWidth","2").getObject();
		buttonsPanel2 = (javax.swing.JPanel) addElement(new ControlPanel(),"buttonsPanel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","plottingFrame2").setProperty("layout","FLOW:center,0,0").setProperty("borderType","LOWERED_ETCHED").getObject();
		nFitLabel = (javax.swing.JLabel) addElement(new ControlLabel(),"nFitLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel2").setProperty("text","nFit =").getObject();
		nFitField = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"nFitField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel2").setProperty("variable","nFit").setProperty("format","0").setProperty("editable","false").setProperty("size","40,30").getObject();
		// The two states are tied to _isPaused, which propagateValues pushes every time. One state
		// shows the play image and calls actionOn, the other shows the pause image and calls
		// actionOff.
		playPauseButton = (javax.swing.JButton) addElement(new ControlTwoStateButton(),"playPauseButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel2").setProperty("variable","_isPaused").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("actionOn","_model._method_for_playPauseButton_actionOn()").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif").setProperty("actionOff","_model._method_for_playPauseButton_actionOff()").getObject();
		resetButton2 = (javax.swing.JButton) addElement(new ControlButton(),"resetButton2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel2").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("action","_model._method_for_resetButton2_action()").getObject();
		// fitPanel stacks two rows in a border layout: mean and sigma of t0Hat in the north, mean
		// and sigma of tauHat in the south.
		fitPanel = (javax.swing.JPanel) addElement(new ControlPanel(),"fitPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel2").setProperty("layout","border").getObject();
		t0FitPanel = (javax.swing.JPanel) addElement(new ControlPanel(),"t0FitPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","fitPanel").setProperty("layout","FLOW:left,0,0").getObject();
		meanT0HatLabel = (javax.swing.JLabel) addElement(new ControlLabel(),"meanT0HatLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","t0FitPanel").setProperty("text","  mean t0-hat = ").getObject();
		meanT0HatField = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"meanT0HatField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","t0FitPanel").setProperty("variable","meanT0Hat").setProperty("editable","false").getObject();
		rmsT0HatLabel = (javax.swing.JLabel) addElement(new ControlLabel(),"rmsT0HatLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","t0FitPanel").setProperty("text","  $\\sigma$ t0-hat = ").getObject();
		rmsT0HatField = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"rmsT0HatField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","t0FitPanel").setProperty("variable","rmsT0Hat").setProperty("editable","false").getObject();
		tauFitPanel = (javax.swing.JPanel) addElement(new ControlPanel(),"tauFitPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","fitPanel").setProperty("layout","FLOW:left,0,0").getObject();
		meanTauHatLabel = (javax.swing.JLabel) addElement(new ControlLabel(),"meanTauHatLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","tauFitPanel").setProperty("text","  mean $\\tau$-hat = ").getObject();
		meanTauHatField = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"meanTauHatField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","tauFitPanel").setProperty("variable","meanTauHat").setProperty("editable","false").getObject();
		rmsTauHatLabel = (javax.swing.JLabel) addElement(new ControlLabel(),"rmsTauHatLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","tauFitPanel").setProperty("text","  $\\sigma$ $\\tau$-hat = ").getObject();
		rmsTauHatField = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"rmsTauHatField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","tauFitPanel").setProperty("variable","rmsTauHat").setProperty("editable","false").getObject();
		// rhoLabel is added here and its field in createControl50. Flow layout keeps the order in
		// which children are added, so the label comes before the field.
		rhoLabel = (javax.swing.JLabel) addElement(new ControlLabel(),"rhoLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel2").setProperty("text","   rho =").getObject();
		createControl50();
	}

   private void createControl50() {
		// Continues the element list and is called last by createControl. Unlike the other result
		// fields, rhoField is not set to not editable. Format 0.00 shows two decimals, so a
		// correlation of 0.4567 displays as 0.46.
		rhoField = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"rhoField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel2").setProperty("variable","corT0TauHat").setProperty("format","0.00").setProperty("size","40,30").getObject();
		ChoicePanel2 = (javax.swing.JPanel) addElement(new ControlPanel(),"ChoicePanel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","plottingFrame2").setProperty("layout","FLOW:left,0,0").getObject();
		displayLabel2 = (javax.swing.JLabel) addElement(new ControlLabel(),"displayLabel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ChoicePanel2").setProperty("text","Display: ").getObject();
		// Bound to showPoints and showEllipse, which set the visible property of trace and
		// ellipseAnalyticCurve.
		fitsCheckBox = (javax.swing.JCheckBox) addElement(new ControlCheckBox(),"fitsCheckBox").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ChoicePanel2").setProperty("variable","showPoints").setProperty("text","Fit points").getObject();
		ellipseCheckBox = (javax.swing.JCheckBox) addElement(new ControlCheckBox(),"ellipseCheckBox").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ChoicePanel2").setProperty("variable","showEllipse").setProperty("text","Ellipse").getObject();
	}

	/**
	 * Resets the simulation view (and the elements)
	 */
	public void reset() {
		// Reapplies only the constant properties that createControl set, looked up by element
		// name. Bound properties, such as the variable-driven visible flags and the %...% axis
		// maxima, are left alone, so renaming an element means changing its name string here as
		// well.
		getElement("plottingFrame").setProperty("title","Fitting 2 parameters       author@mail.example").setProperty("visible","true");
		getElement("plottingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","0.").setProperty("minimumY","0.").setProperty("title","times").setProperty("titleX","t").setProperty("titleY"," ");
		getElement("histShapeSet").setProperty("y","0.").setProperty("style","RECTANGLE").setProperty("elementposition","SOUTH_WEST");
		// The density formulas are set again as literal text, so an edit to a curve's functiony in
		// createControl has to be repeated here or a reset brings back the older formula.
		getElement("pdfDecayCurve").setProperty("points","100").setProperty("variable","t").setProperty("functionx","t").setProperty("functiony","exp(-(t-t0)/tau)/(t0+tau)").setProperty("javaSyntax","false");
		getElement("pdfFlatCurve").setProperty("points","2").setProperty("min","0.").setProperty("variable","t").setProperty("functionx","t").setProperty("functiony","1./(t0+tau)").setProperty("javaSyntax","false");
		getElement("segmentSet").setProperty("y","0.").setProperty("sizeX","0.").setProperty("sizeY","0.1");
		getElement("fitFlatCurve").setProperty("points","2").setProperty("min","0.").setProperty("variable","t").setProperty("functionx","t").setProperty("functiony","1./(t0Hat+tauHat)").setProperty("javaSyntax","false").setProperty("lineColor","RED").setProperty("lineWidth","2");
		getElement("fitDecayCurve").setProperty("points","100").setProperty("variable","t").setProperty("functionx","t").setProperty("functiony","exp(-(t-t0Hat)/tauHat)/(t0Hat+tauHat)").setProperty("javaSyntax","false").setProperty("lineColor","RED").setProperty("lineWidth","2");
		getElement("buttonsPanel").setProperty("borderType","LOWERED_ETCHED");
		getElement("t0Label").setProperty("text","t0 =");
		// Elements with no constant properties are only looked up here and nothing is changed.
		getElement("t0Field");
		getElement("tauLabel").setProperty("text","  $\\tau$=");
		getElement("tauField");
		getElement("nLabel").setProperty("text","n =");
		getElement("nField").setProperty("format","0").setProperty("size","40,30");
		getElement("gapLabel").setProperty("text","   ");
		getElement("runButton").setProperty("image","/org/opensourcephysics/resources/controls/images/play.gif");
		getElement("t0HatFieldLabel").setProperty("text","   t0-hat =");
		getElement("t0HatField").setProperty("editable","false");
		getElement("tauHatFieldLabel").setProperty("text","  $\\tau$-hat =");
		getElement("tauHatField").setProperty("editable","false");
		getElement("ChoicePanel");
		getElement("displayLabel").setProperty("text","Display: ");
		getElement("PDFcheckBox").setProperty("text","PDF");
		getElement("dataCheckBox").setProperty("text","Data");
		getElement("histCheckBox").setProperty("text","Histogram");
		getElement("fitCheckBox").setProperty("text","Fit");
		getElement("plottingFrame2").setProperty("title","Frame").setProperty("visible","true");
		getElement("plottingPanel2").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","0.").setProperty("minimumY","0.").setProperty("title","Estimates").setProperty("titleX","t0-hat").setProperty("titleY","$\\tau$-hat");
		getElement("trace").setProperty("norepeat","true").setProperty("connected","false").setProperty("style","ELLIPSE").setProperty("markersize","4");
		getElement("ellipseAnalyticCurve").setProperty("points","200").setProperty("min","0.").setProperty("variable","t").setProperty("functionx","meanT0Hat+rmsT0Hat*sqrt(-2.*ln(0.1))*cos(t)").setProperty("functiony","meanTauHat+rmsTauHat*sqrt(-2.*ln(0.1))*sin(t+asin(corT0TauHat))").setProperty("javaSyntax","false").setProperty("lineColor","RED").setProperty("lineWidth","2");
		getElement("buttonsPanel2").setProperty("borderType","LOWERED_ETCHED");
		getElement("nFitLabel").setProperty("text","nFit =");
		getElement("nFitField").setProperty("format","0").setProperty("editable","false").setProperty("size","40,30");
		getElement("playPauseButton").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
		getElement("resetButton2").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
		getElement("fitPanel");
		getElement("t0FitPanel");
		getElement("meanT0HatLabel").setProperty("text","  mean t0-hat = ");
		getElement("meanT0HatField").setProperty("editable","false");
		getElement("rmsT0HatLabel").setProperty("text","  $\\sigma$ t0-hat = ");
		getElement("rmsT0HatField").setProperty("editable","false");
		getElement("tauFitPanel");
		getElement("meanTauHatLabel").setProperty("text","  mean $\\tau$-hat = ");
		getElement("meanTauHatField").setProperty("editable","false");
		getElement("rmsTauHatLabel").setProperty("text","  $\\sigma$ $\\tau$-hat = ");
		getElement("rmsTauHatField").setProperty("editable","false");
		getElement("rhoLabel").setProperty("text","   rho =");
		getElement("rhoField").setProperty("format","0.00").setProperty("size","40,30");
		getElement("ChoicePanel2");
		getElement("displayLabel2").setProperty("text","Display: ");
		getElement("fitsCheckBox").setProperty("text","Fit points");
		getElement("ellipseCheckBox").setProperty("text","Ellipse");
		// After the constant properties are restored, every block from blockVariable is cleared so
		// the next propagateValues pushes all model values again.
		__t0_canBeChanged__ = true;
		__tau_canBeChanged__ = true;
		__nMax_canBeChanged__ = true;
		__n_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__t0Hat_canBeChanged__ = true;
		__tauHat_canBeChanged__ = true;
		__nFit_canBeChanged__ = true;
		__nBins_canBeChanged__ = true;
		__histX_canBeChanged__ = true;
		__histY_canBeChanged__ = true;
		__showHist_canBeChanged__ = true;
		__showPdf_canBeChanged__ = true;
		__showData_canBeChanged__ = true;
		__showFit_canBeChanged__ = true;
		__sumT0Hat_canBeChanged__ = true;
		__sumT0Hat2_canBeChanged__ = true;
		__sumTauHat_canBeChanged__ = true;
		__sumTauHat2_canBeChanged__ = true;
		__sumT0TauHat_canBeChanged__ = true;
		__meanT0Hat_canBeChanged__ = true;
		__meanTauHat_canBeChanged__ = true;
		__rmsT0Hat_canBeChanged__ = true;
		__rmsTauHat_canBeChanged__ = true;
		__corT0TauHat_canBeChanged__ = true;
		__showPoints_canBeChanged__ = true;
		__showEllipse_canBeChanged__ = true;
		// The superclass reset runs last, after the elements and flags above are restored.
		super.reset();
	}

}
