/*
 * Holds the seven serial settings for a printer port as strings, set once by a constructor and
 * only read afterwards through getters. The one-argument constructor delegates to the
 * seven-argument one, so both end with every field set. Nothing checks the values here, so a wrong
 * word only fails where the settings are later parsed.
 */
package com.zenleza.crprinterdriver;

/**
 * Parametros seriales necesarios para la conexion con la impresora a traves de cierto puerto serial
 *
 */

public class CRPrinterParameters	{
	/**
	 * <code>String</code> con el nombre del puerto donde se encuentra la impresora
	 */
	private String printerPort;
	/**
	 * <code>String</code> con la velocidad en bits por segundo de la impresora
	 */
	private String baudRate;
	/**
	 * <code>String</code> con el control de flujo de datos que recibe la impresora
	 */
	private String flowControlIn;
	/**
	 * <code>String</code> con el control de flujo de datos que envia la impresora
	 */
	private String flowControlOut;
	/**
	 * <code>String</code> con la cantidad de bits de datos
	 */
	private String dataBits;
	/**
	 * <code>String</code> con la cantidad de bits de parada
	 */
	private String stopBits;
	/**
	 * <code>String</code> con el tipo de paridad
	 */
	private String parity;

	/**
	 * Constructor de {@link CRPrinterParameters} con los parametros seriales por defecto:
	 * 9600 bits por segundo, sin control de flujo, 8 bits de datos, 1 bit de parada y sin paridad.
	 * @param portName , puerto serial al cual esta conectada la impresora
	 */
	public CRPrinterParameters(String portName)	{
		// These defaults are all words Connection.openConnection accepts: 9600 and 8 parse as
		// integers, None is the first entry of the flow-control and parity lists, and 1 maps to
		// one stop bit.
		this(portName, "9600", "None", "None", "8", "1", "None");
	}
	/**
	 * Constructor de {@link CRPrinterParameters} con los parametros seriales indicados
	 * @param portName , puerto serial al cual esta conectada la impresora
	 * @param baudRate , velocidad en bits por segundo
	 * @param flowControlIn , control de flujo de entrada
	 * @param flowControlOut , control de flujo de salida
	 * @param dataBits , bits de datos
	 * @param stopBits , bits de parada
	 * @param parity , tipo de paridad
	 */
	public CRPrinterParameters(String portName, String baudRate, String flowControlIn, String flowControlOut, String dataBits, String stopBits, String parity)	{
		// Values are stored as given, null included, and the getters return exactly these strings.
		this.printerPort = portName;
		this.baudRate = baudRate;
		this.flowControlIn = flowControlIn;
		this.flowControlOut = flowControlOut;
		this.dataBits = dataBits;
		this.stopBits = stopBits;
		this.parity = parity;
	}
	/**
	 * @return el puerto serial de la impresora
	 */
	public String getPrinterPort()	{
		// The port name is kept as passed, with no trimming and no check that the port exists.
		return this.printerPort;
	}
	/**
	 * @return la velocidad en bits por segundo
	 */
	public String getBaudRate()	{
		return this.baudRate;
	}
	/**
	 * @return el control de flujo de entrada
	 */
	public String getFlowControlIn()	{
		return this.flowControlIn;
	}
	/**
	 * @return el control de flujo de salida
	 */
	public String getFlowControlOut()	{
		return this.flowControlOut;
	}
	/**
	 * @return los bits de datos
	 */
	public String getDataBits()	{
		return this.dataBits;
	}
	/**
	 * @return los bits de parada
	 */
	public String getStopBits()	{
		return this.stopBits;
	}
	/**
	 * @return el tipo de paridad
	 */
	public String getParity()	{
		// Only the exact words None, Odd, Even, Mark and Space pass the parity lookup in
		// Connection.
		return this.parity;
	}
}
