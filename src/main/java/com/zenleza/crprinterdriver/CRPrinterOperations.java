package com.zenleza.crprinterdriver;

import com.zenleza.crserialinterface.Connection;
import com.zenleza.crserialinterface.Parameters;
import com.zenleza.crserialinterface.SerialExceptions;

import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class CRPrinterOperations implements DocumentListener	{
	/**
	 * <code>String</code> para guardar el nombre del puerto donde se encuentra la impresora
	 */
	private String printerPortName;
	/**
	 * <code>String</code> para almacenar el nombre de la impresora
	 */
	private String printerModelName;
	/**
	 * Directorio principal donde se encuentra la configuracion de las impresoras
	 */
	private String printerDefinitionsDirectory;
	/**
	 * <code>String</code> para almacenar la velocidad a la cual esta trabajando la  impresora
	 */
	private String crPrinterBaudRate;

	/**
	 * <code>String</code> para almacenar el control de flujo de datos que recibe la impresora
	 */
	private String crPrinterFlowControlIn;
	/**
	 * <code>String</code> para almacenar el control de flujo de datos que envia la impresora
	 */
	private String crPrinterFlowControlOut;
	/**
	 * <code>String</code> para almacenar la cantidad de bits de datos
	 */
	private String crPrinterDataBits;
	/**
	 * <code>String</code> auxiliar para almacenar la cantidad de bits de datos
	 */
	private String crDataBits;
	/**
	 * <code>String</code> para almacenar la cantidad de bits de parada
	 */
	private String crStopBits;
	/**
	 * <code>String</code> para almacenar el tipo de paridad
	 */
	private String crParity;
	/**
	 * <code>JTextArea</code> con el texto de entrada de la conexion
	 */
	private JTextArea inputText;
	/**
	 * <code>JTextArea</code> este es el texto que debe imprimir la impresora
	 */
	private JTextArea outputText;
	/**
	 * Parametros seriales de la conexion con la impresora
	 */
	private Parameters serialParameters;
	/**
	 * Conexion serial con la impresora
	 */
	private Connection serialConnection;

	/**
	 * Clase que contiene los parametros necesarios para la configuracion serial con la impresora a
	 * traves de cierto puerto serial
	 */
	private CRPrinterParameters crPrinterParameters;


	/**
	 * Constructor para la creacion de un objeto que se encargara de convertir una instruccion
	 * de alto nivel hacia lo que debe enviarse por el puerto serial.
	 * 
	 * @param portName , para definir el puerto serial al cual esta conectada la impresora
	 * @param printerName , es el nombre del modelo de la impresora
	 * @param pathToPrintersDefinitions , directorio principal donde se encuentra las configuraciones
	 * de las impresoras.
	 */
	public CRPrinterOperations(String portName, String printerName, String pathToPrintersDefinitions)	{
		this.printerPortName = portName;
		this.printerModelName = printerName;
		this.printerDefinitionsDirectory = pathToPrintersDefinitions;
		this.crPrinterParameters = new CRPrinterParameters(this.printerPortName);
		this.crPrinterBaudRate = crPrinterParameters.getBaudRate();
		this.crPrinterFlowControlIn = crPrinterParameters.getFlowControlIn();
		this.crPrinterFlowControlOut = crPrinterParameters.getFlowControlOut();
		this.crPrinterDataBits = crPrinterParameters.getDataBits();
		this.crStopBits = crPrinterParameters.getStopBits();
		this.crParity = crPrinterParameters.getParity();
		this.inputText = new JTextArea();
		this.outputText = new JTextArea();
		this.serialParameters = new Parameters();
		this.serialConnection = new Connection(this.serialParameters, this.outputText, this.inputText);
	}	
	/**
	 * Constructor para la creacion de un objeto que se encargara de convertir una instruccion
	 * de alto nivel hacia lo que debe enviarse por el puerto serial, usando los parametros
	 * seriales indicados.
	 * 
	 * @param portName , para definir el puerto serial al cual esta conectada la impresora
	 * @param baudRate , velocidad en bits por segundo a la cual debe enviarse los datos a la impresora
	 * @param flowControlIn , control de flujo de entrada
	 * @param flowControlOut , control de flujo de salida
	 * @param dataBits , bits de datos
	 * @param stopBits , bits de paradas
	 * @param parity , tipo de paridad
	 */
	public CRPrinterOperations(String portName, String baudRate, String flowControlIn, String flowControlOut, String dataBits, String stopBits, String parity)	{
		this.printerPortName = portName;
		this.printerModelName = "";
		this.printerDefinitionsDirectory = "";
		this.inputText = new JTextArea();
		this.outputText = new JTextArea();
		this.inputText.getDocument().addDocumentListener(this);
		this.crPrinterParameters = new CRPrinterParameters(portName, baudRate, flowControlIn, flowControlOut, dataBits, stopBits, parity);
		this.serialParameters = new Parameters();
		this.serialConnection = new Connection(this.serialParameters, this.outputText, this.inputText);
	}

	/**
	 * Configura todos los parametros necesarios en el objeto <code>Parameters</code> para que este se
	 * encargue de hacer la conexion correcta con la impresora.
	 */
	public void setPrinterConfig()	{
		this.serialParameters.setPortName(this.crPrinterParameters.getPrinterPort());
		this.serialParameters.setBaudRate(this.crPrinterParameters.getBaudRate());
		this.serialParameters.setParity(this.crPrinterParameters.getParity());
		this.serialParameters.setFlowControlIn(this.crPrinterParameters.getFlowControlIn());
		this.serialParameters.setFlowControlOut(this.crPrinterParameters.getFlowControlOut());
		this.serialParameters.setDatabits(this.crPrinterParameters.getDataBits());
		this.serialParameters.setStopbits(this.crPrinterParameters.getStopBits());

	}
	
	/**
	 * Agrega la instruccion de iniciar la impresora.
	 */
	public void initializarPrinter()	{
		this.outputText.append("");
	}

	/**
	 * Agrega la instruccion de cambiar los encabezados, seguida de la suma de sus
	 * caracteres en hexadecimal.
	 */
	public void cambiarEncaebzado(int nroEncabezado, String texto)	{
		String nuevoTexto = "" + nroEncabezado + (char)28 + (char)2 + texto + "";
		System.out.println(nuevoTexto);
		int nroCaracteres = 0;
		for( int i = 0; i < nuevoTexto.length(); i++)	{
			nroCaracteres += nuevoTexto.charAt(i);
		}
		String hexa = Integer.toHexString(nroCaracteres);
		while(hexa.length() < 4)	{
			hexa = "0"+hexa;
		}
		nuevoTexto = nuevoTexto + hexa;
		System.out.println(""+nroCaracteres + "" + hexa + "" + nuevoTexto);
		this.outputText.append(nuevoTexto);
		


	}

	/**
	 * Agrega la instruccion para configurar el Code Page indicado.
	 */
	public void configurarCodePage(String codePage)	{
		this.outputText.append("" + codePage);
	}

	public void activarReciboAuditoria()	{
		this.outputText.append("");
	}

	public void activarTicketCliente()	{
		this.outputText.append("");
	}

	public void activarImpresionSimultanea()	{
		this.outputText.append("");
	}

	public void activarDocumentoNomal()	{
		this.outputText.append("");
	}

	public void activarDocumentoApaisado()	{
		this.outputText.append("");
	}

	public void activarEspacioEntreLineasSencillo()	{
		this.outputText.append("");
	}

	public void activarFuenteImpresionNormal()	{
		this.outputText.append("");
	}

	public void activarFuenteImpresionNegrita()	{
		this.outputText.append("");
	}

	public void activarFuenteImpresionGrande()	{
		this.outputText.append("");
		this.outputText.append("");
	}

	public void activarEspacioEntrePalabras(String valor)	{
		this.outputText.append("" + 59 + valor);
	}

	public void desactivaFuenteGrande()	{
		this.outputText.append("");
	}

	public void activaParametrosParaUnaEstacion(int valor)	{
		if(valor == 1)	{
			this.outputText.append("");
		}
		if(valor == 2)	{
			this.outputText.append("");
		}
		if(valor == 4)	{
			this.outputText.append("");
		}
		if(valor == 8)	{
			this.outputText.append("");
		}
	}

	public void fijaMargenAbajo()	{
		this.outputText.append("");
		this.outputText.append("\n");
	}

	public void aumentarValorLineaCarro(String valor)	{
		this.outputText.append("" + valor);
	}
	/**
	 * Envia en el producto de salida el texto que se ingresa en cadena
	 * @param cadena , texto a enviar
	 */
	public void enviarString(String cadena)	{
		this.outputText.append(cadena);
	}

	/**
	 * Abre la conexion serial con la impresora
	 */
	public void abrirPuertoImpresora()	{
		try	{
			this.serialConnection.openConnection();
		} catch (SerialExceptions e)	{
			e.printStackTrace();
		}
	}

	/**
	 * Cierra la conexion serial con la impresora
	 */
	public void cerrarPuertoImpresora()	{
		this.serialConnection.closeConnection();
	}

	/**
	 * Envia el buffer de salida a la impresora
	 */
	public void commit() throws PrinterNotConnectedException	{
		this.serialConnection.sendOutputBuffer();
	}

	/**
	 * Agrega una linea en blanco
	 */
	public void agregarLineaEnBlanco()	{
		this.outputText.append("\n");
	}

	/**
	 * Agrega la instruccion de cortar el papel
	 */
	public void cortarPapel()	{
		this.outputText.append("");
		this.outputText.append("");
	}

	public boolean estaElBufferVacio()	{
		return this.serialConnection.isOutputBufferEmpty();
	}

	public void limpiarBuffer()	{
		this.serialConnection.cleanBuffer();
	}

	public void imprimirCodigoDeBarras(String valor, int estilo)	{
		switch(estilo)	{
		case 0: this.outputText.append("" + valor + (char)0); break;
		case 1: this.outputText.append("" + valor + (char)0); break;
		case 2: this.outputText.append("" + valor + (char)0); break;
		case 3: this.outputText.append("" + valor + (char)0); break;
		case 4: this.outputText.append("" + valor + (char)0); break;
		case 5: this.outputText.append("" + valor + (char)0); break;
		case 6: this.outputText.append("" + valor + (char)0); break;
		case 7: this.outputText.append("" + valor + (char)0); break;
		case 8: this.outputText.append("" + valor + (char)0); break;
		}
	}

	public void estiloPresentacionCodigoBarras(int posicion, int fuente)	{
		switch(posicion)	{
		case 0: this.outputText.append(""); break;
		case 1: this.outputText.append(""); break;
		case 2: this.outputText.append(""); break;
		case 3: this.outputText.append(""); break;
		}
		switch(fuente)	{
		case 0: this.outputText.append(""); break;
		case 1: this.outputText.append(""); break;
		}
		this.outputText.append("");
		this.outputText.append("");
	}

	public void alinear(int alineado)	{

		switch(alineado)	{
		case 0: this.outputText.append(""); break;
		case 1: this.outputText.append(""); break;
		case 2: this.outputText.append(""); break;
		}
	}

	// para abrir el cajon de dinero se envian las dos señales indicadas
	public void abrirGaveta(String gaveta, String primeraSeñal, String segundaSeñal)	{
		this.outputText.append("" + primeraSeñal + segundaSeñal);
	}

	private String getPrinterDefinitionsDirectory() {
		return this.printerDefinitionsDirectory;
	}

	private String getPrinterModelName() {
		return this.printerModelName;
	}

	private String getPrinterPortName() {
		return this.printerPortName;
	}

	private String getCrDataBits() {
		return this.crDataBits;
	}

	private String getCrParity() {
		return this.crParity;
	}

	private String getCrPrinterBaudRate() {
		return this.crPrinterBaudRate;
	}

	private String getCrPrinterDataBits() {
		return this.crPrinterDataBits;
	}

	private String getCrPrinterFlowControlIn() {
		return this.crPrinterFlowControlIn;
	}

	private String getCrPrinterFlowControlOut() {
		return this.crPrinterFlowControlOut;
	}

	private CRPrinterParameters getCrPrinterParameters() {
		return this.crPrinterParameters;
	}

	private String getCrStopBits() {
		return this.crStopBits;
	}	
	public boolean estadoCD()	{
		return this.serialConnection.testCD();
	}		
	public boolean estadoCTS()	{
		return this.serialConnection.testCTS();
	}		
	public boolean estadoDSR()	{
		return this.serialConnection.testDSR();
	}		
	public boolean estadoDTR()	{
		return this.serialConnection.testDTR();
	}		
	public boolean estadoRI()	{
		return this.serialConnection.testRI();
	}		
	public boolean estadoRTS()	{
		return this.serialConnection.testRTS();
	}	
	public void changedUpdate(DocumentEvent e) {
		System.out.println("" + this.inputText.getText());

	}



	public void insertUpdate(DocumentEvent e) {
		System.out.println("" + this.inputText.getText());
	}



	public void removeUpdate(DocumentEvent e) {
	}
}
