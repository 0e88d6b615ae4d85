/*
 * Sends the text of one Swing text area out a jSerialComm port and appends everything received to
 * another. openConnection maps the string settings to jSerialComm constants, opens the port and
 * registers the receive listener. sendOutputBuffer and the line tests need it to have run, since
 * serialPort is only created there. Both directions use ISO-8859-1, one character per byte.
 */
package com.zenleza.crserialinterface;

import com.fazecast.jSerialComm.SerialPort;
import com.fazecast.jSerialComm.SerialPortDataListener;
import com.fazecast.jSerialComm.SerialPortEvent;
import com.fazecast.jSerialComm.SerialPortInvalidPortException;
import com.zenleza.crprinterdriver.PrinterNotConnectedException;

import java.nio.charset.StandardCharsets;

import javax.swing.JTextArea;

/**
 * Conexion serial que envia el buffer de salida por el puerto y recibe lo que llega por el
 *
 */

public class Connection	{
	/**
	 * Palabras aceptadas para el control de flujo de entrada y de salida
	 */
	private static final String[] FLOW_CONTROLS = {"None", "RTS/CTS", "Xon/Xoff"};
	/**
	 * Parametros seriales de la conexion
	 */
	private Parameters parameters;
	/**
	 * <code>JTextArea</code> con el buffer de salida que se envia por el puerto
	 */
	private JTextArea outputText;
	/**
	 * <code>JTextArea</code> donde se agrega todo lo que llega por el puerto
	 */
	private JTextArea inputText;
	/**
	 * Puerto serial de la conexion, creado al abrirla
	 */
	private SerialPort serialPort;

	/**
	 * Constructor de {@link Connection}
	 * @param parameters , parametros seriales de la conexion
	 * @param outputText , buffer de salida
	 * @param inputText , texto que recibe lo que llega por el puerto
	 */
	public Connection(Parameters parameters, JTextArea outputText, JTextArea inputText)	{
		this.parameters = parameters;
		this.outputText = outputText;
		this.inputText = inputText;
	}

	/**
	 * Abre el puerto indicado en los parametros con su velocidad, bits de datos, bits de parada,
	 * paridad y control de flujo; desde entonces todo lo que llega se agrega al texto de entrada.
	 * @throws SerialExceptions si el puerto no existe o no puede abrirse, o si un parametro no es valido
	 */
	public void openConnection() throws SerialExceptions	{
		String portName = this.parameters.getPortName();
		try	{
			// Integer.parseInt rejects null as well as non-digits with NumberFormatException,
			// which the catch below wraps; a baud rate of 'rapido' fails here.
			int baudRate = Integer.parseInt(this.parameters.getBaudRate());
			int databits = Integer.parseInt(this.parameters.getDatabits());
			// read maps by position: '1.5' is index 1 of the words, so it returns
			// ONE_POINT_FIVE_STOP_BITS.
			int stopbits = this.read("los bits de parada", this.parameters.getStopbits(), new String[] {"1", "1.5", "2"},
					SerialPort.ONE_STOP_BIT, SerialPort.ONE_POINT_FIVE_STOP_BITS, SerialPort.TWO_STOP_BITS);
			int parity = this.read("la paridad", this.parameters.getParity(), new String[] {"None", "Odd", "Even", "Mark", "Space"},
					SerialPort.NO_PARITY, SerialPort.ODD_PARITY, SerialPort.EVEN_PARITY, SerialPort.MARK_PARITY, SerialPort.SPACE_PARITY);
			// The input and output masks are OR-ed into one value. The same word maps to different
			// constants per direction: RTS/CTS in and Xon/Xoff out give RTS_ENABLED |
			// XONXOFF_OUT_ENABLED.
			int flowControl = this.read("el control de flujo de entrada", this.parameters.getFlowControlIn(), FLOW_CONTROLS,
					SerialPort.FLOW_CONTROL_DISABLED, SerialPort.FLOW_CONTROL_RTS_ENABLED, SerialPort.FLOW_CONTROL_XONXOFF_IN_ENABLED)
					| this.read("el control de flujo de salida", this.parameters.getFlowControlOut(), FLOW_CONTROLS,
					SerialPort.FLOW_CONTROL_DISABLED, SerialPort.FLOW_CONTROL_CTS_ENABLED, SerialPort.FLOW_CONTROL_XONXOFF_OUT_ENABLED);
			// Every setting is resolved before the port object is created, so a bad word fails
			// without touching the port.
			this.serialPort = SerialPort.getCommPort(portName);
			this.serialPort.setComPortParameters(baudRate, databits, stopbits, parity);
			this.serialPort.setFlowControl(flowControl);
		} catch (NumberFormatException | SerialPortInvalidPortException e)	{
			// A SerialExceptions thrown by read is not caught here and reaches the caller with its
			// own message.
			throw new SerialExceptions("No se pudo configurar el puerto " + portName, e);
		}
		// openPort reports failure by returning false rather than throwing. serialPort stays
		// assigned but closed, so sendOutputBuffer still rejects it.
		if(!this.serialPort.openPort())	{
			throw new SerialExceptions("No se pudo abrir el puerto " + portName);
		}
		// Registered only after the port opened; a failed open has already returned with an
		// exception.
		this.serialPort.addDataListener(new SerialPortDataListener()	{
			public int getListeningEvents()	{
				return SerialPort.LISTENING_EVENT_DATA_RECEIVED;
			}
			public void serialEvent(SerialPortEvent event)	{
				// Runs on jSerialComm's event thread. ISO-8859-1 turns each received byte into
				// exactly one character.
				Connection.this.inputText.append(new String(event.getReceivedData(), StandardCharsets.ISO_8859_1));
			}
		});
	}

	/**
	 * Devuelve el valor de jSerialComm que corresponde a la palabra de un parametro
	 * @throws SerialExceptions si la palabra no es ninguna de las aceptadas
	 */
	private int read(String setting, String word, String[] words, int... values) throws SerialExceptions	{
		// words and values are parallel: words[i] selects values[i], and matching is exact and
		// case-sensitive.
		for( int i = 0; i < words.length; i++)	{
			if(words[i].equals(word))	{
				return values[i];
			}
		}
		// No match, a null word included, ends here; the message quotes the rejected word, such as
		// 'Ninguna' for parity.
		throw new SerialExceptions("No se pudo leer " + setting + " '" + word + "' del puerto " + this.parameters.getPortName());
	}

	/**
	 * Cierra el puerto serial
	 */
	public void closeConnection()	{
		// Guarded so that closing before openConnection does nothing.
		if(this.serialPort != null)	{
			this.serialPort.closePort();
		}
	}

	/**
	 * Envia por el puerto el buffer de salida, un byte por caracter, y luego lo vacia
	 * @throws PrinterNotConnectedException si el puerto no esta abierto
	 */
	public void sendOutputBuffer() throws PrinterNotConnectedException	{
		if(this.serialPort == null || !this.serialPort.isOpen())	{
			throw new PrinterNotConnectedException("El puerto " + this.parameters.getPortName() + " no esta abierto");
		}
		// Characters above U+00FF cannot be encoded in ISO-8859-1 and become '?' bytes.
		byte[] bytes = this.outputText.getText().getBytes(StandardCharsets.ISO_8859_1);
		this.serialPort.writeBytes(bytes, bytes.length);
		// Emptied after the write so the next call does not resend the same text.
		this.cleanBuffer();
	}

	/**
	 * @return <code>true</code> si el buffer de salida esta vacio
	 */
	public boolean isOutputBufferEmpty()	{
		return this.outputText.getDocument().getLength() == 0;
	}

	/**
	 * Vacia el buffer de salida
	 */
	public void cleanBuffer()	{
		this.outputText.setText("");
	}

	/**
	 * @return el estado de la linea CD (Carrier Detect) del puerto
	 */
	public boolean testCD()	{
		// Like the other line tests, this needs openConnection to have created serialPort; before
		// that serialPort is null and this throws NullPointerException.
		return this.serialPort.getDCD();
	}
	/**
	 * @return el estado de la linea CTS (Clear To Send) del puerto
	 */
	public boolean testCTS()	{
		return this.serialPort.getCTS();
	}
	/**
	 * @return el estado de la linea DSR (Data Set Ready) del puerto
	 */
	public boolean testDSR()	{
		return this.serialPort.getDSR();
	}
	/**
	 * @return el estado de la linea DTR (Data Terminal Ready) del puerto
	 */
	public boolean testDTR()	{
		return this.serialPort.getDTR();
	}
	/**
	 * @return el estado de la linea RI (Ring Indicator) del puerto
	 */
	public boolean testRI()	{
		return this.serialPort.getRI();
	}
	/**
	 * @return el estado de la linea RTS (Request To Send) del puerto
	 */
	public boolean testRTS()	{
		return this.serialPort.getRTS();
	}
}
